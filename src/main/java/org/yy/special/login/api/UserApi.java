package org.yy.special.login.api;

import org.yy.special.base.api.BaseResponse;
import org.yy.special.login.api.bean.ModifyBody;
import org.yy.special.login.api.bean.User;

import unnamed.gm;
import unnamed.pm;
import unnamed.vl;

/**
 * login and modify return a User inside BaseResponse, while the response of delete is left
 * untyped.
 */
public interface UserApi {
    @gm("user/login")
    pm<BaseResponse<User>> login();

    @gm("user/modify")
    pm<BaseResponse<User>> modify(@vl ModifyBody user);

    @gm("user/delete")
    pm<BaseResponse> delete();
}
