/*
 * Retrofit declaration of the feedback upload: it posts a FeedBackBody to feedback/add and emits
 * the server's BaseResponse through an RxJava Observable.
 */
package org.yy.special.fb.api;

import org.yy.special.base.api.BaseResponse;
import org.yy.special.fb.api.bean.FeedBackBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface FeedBackApi {

    /**
     * The body is sent as JSON; a login token is sent when there is one but not required.
     */
    @POST("feedback/add")
    Observable<BaseResponse> add(@Body FeedBackBody feedBackBody);
}
