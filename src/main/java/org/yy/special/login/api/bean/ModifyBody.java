/*
 * Request body for UserApi.modify, carrying the target user id and new nickname.
 */
package org.yy.special.login.api.bean;

public class ModifyBody {
    public String userId;
    public String nickname;
}
