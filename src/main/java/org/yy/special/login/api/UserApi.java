/*
 * Retrofit endpoints for login, user modify and account delete, each a POST returning an RxJava
 * Observable of the server's BaseResponse wrapper.
 */
package org.yy.special.login.api;

import org.yy.special.base.api.BaseResponse;
import org.yy.special.login.api.bean.ModifyBody;
import org.yy.special.login.api.bean.User;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface UserApi {
    @POST("user/login")
    Observable<BaseResponse<User>> login();

    @POST("user/modify")
    Observable<BaseResponse<User>> modify(@Body ModifyBody user);

    @POST("user/delete")
    Observable<BaseResponse> delete();
}
