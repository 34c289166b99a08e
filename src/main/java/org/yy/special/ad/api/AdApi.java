/*
 * Retrofit endpoint that fetches the ad configuration as an observable wrapped response.
 */
package org.yy.special.ad.api;

import org.yy.special.ad.api.bean.AdConfig;
import org.yy.special.base.api.BaseResponse;

import retrofit2.http.GET;
import rx.Observable;

public interface AdApi {
    @GET("api/ad")
    Observable<BaseResponse<AdConfig>> getConfig();
}
