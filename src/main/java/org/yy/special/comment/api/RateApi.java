/*
 * Retrofit service that adds or removes a rate on a comment; both calls post a RateBody that Gson
 * serializes to JSON.
 */
package org.yy.special.comment.api;

import org.yy.special.base.api.BaseResponse;
import org.yy.special.comment.api.bean.RateBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface RateApi {

	@POST("rate/add")
	Observable<BaseResponse> add(@Body RateBody rateBody);

	@POST("rate/delete")
	Observable<BaseResponse> delete(@Body RateBody rateBody);
}
