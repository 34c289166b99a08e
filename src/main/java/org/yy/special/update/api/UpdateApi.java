/*
 * Retrofit declaration of the version check: a GET to api/version whose BaseResponse carries an
 * UpdateInfo, emitted through an RxJava Observable.
 */
package org.yy.special.update.api;

import org.yy.special.base.api.BaseResponse;

import retrofit2.http.GET;
import rx.Observable;
import unnamed.UpdateInfo;

/**
 * The newest published version: its name and the APK's url (relative to the server).
 */
public interface UpdateApi {
    @GET("api/version")
    Observable<BaseResponse<UpdateInfo>> getVersion();
}
