/*
 * User data wrapped in the responses of the login and modify calls.
 */
package org.yy.special.login.api.bean;

public class User {
    public String userId;
    public String token;
    public String nickname;
}
