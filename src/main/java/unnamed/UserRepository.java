/*
 * Runs account calls against the Retrofit-built UserApi, each one subscribed through the base
 * repository's addSubscription. deleteAccount and login answer through an AdConfigCallback. login
 * also saves the returned token, user id and nickname to SpHelper and to static fields on
 * MAppliction. modifyUser reports only by posting ModifyEvent objects on EventBusHelper, and
 * unsubscribe delegates to the base class's onUnsubscribe.
 */
package unnamed;

import org.yy.special.base.MAppliction;
import org.yy.special.base.api.ApiRetrofit;
import org.yy.special.base.api.BaseRepository;
import org.yy.special.base.api.BaseResponse;
import org.yy.special.base.api.BaseSubscriber;
import org.yy.special.login.api.UserApi;
import org.yy.special.login.api.bean.ModifyBody;
import org.yy.special.login.api.bean.User;

public class UserRepository extends BaseRepository {
    public UserApi userApi;

    public UserRepository() {
        userApi = ApiRetrofit.getInstance().getApi(UserApi.class);
    }

    /**
     * 注销
     */
    public void deleteAccount(AdConfigCallback callback) {
        addSubscription(userApi.delete(), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String exception) {
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    public void login(AdConfigCallback callback) {
        // Unlike deleteAccount, login calls back without a null check, so its callback must be
        // non-null.
        addSubscription(userApi.login(), new BaseSubscriber<BaseResponse<User>>() {
            @Override
            public void onSuccess(BaseResponse<User> response) {
                // A response without data counts as a failure and reports the server's message.
                // The session is written to SpHelper and to MAppliction's fields before the
                // callback runs, so the callback sees it already stored.
                if (response.data != null) {
                    SpHelper.putString("token", response.data.token);
                    SpHelper.putString("user_id", response.data.userId);
                    SpHelper.putString("user_name", response.data.nickname);
                    MAppliction.token = response.data.token;
                    MAppliction.userId = response.data.userId;
                    MAppliction.userName = response.data.nickname;

                    callback.onSuccess(response.data);
                } else {
                    callback.onError(response.message);
                }
            }

            @Override
            public void onError(int code, String exception) {
                callback.onError(exception);
            }
        });
    }

    /**
     * Results are reported only as ModifyEvent posts on EventBusHelper, never returned.
     */
    public void modifyUser(ModifyBody body) {
        addSubscription(userApi.modify(body), new BaseSubscriber<BaseResponse<User>>() {
            @Override
            public void onSuccess(BaseResponse<User> response) {
                if (response.data != null) {
                    // Success posts ModifyEvent(4) carrying the returned user; a response without
                    // data posts ModifyEvent(5).
                    ModifyEvent event = new ModifyEvent(4);
                    event.user = response.data;
                    EventBusHelper.getInstance().post(event);
                } else {
                    EventBusHelper.getInstance().post(new ModifyEvent(5));
                }
            }

            @Override
            public void onError(int code, String exception) {
                // Codes 0x32d, 0x32e and 0x32f map to ModifyEvent 6, 7 and 8. Any other code posts
                // 5, the same event as a success response without data.
                switch (code) {
                    case 0x32d:
                        EventBusHelper.getInstance().post(new ModifyEvent(6));
                        break;
                    case 0x32e:
                        EventBusHelper.getInstance().post(new ModifyEvent(7));
                        break;
                    case 0x32f:
                        EventBusHelper.getInstance().post(new ModifyEvent(8));
                        break;
                    default:
                        EventBusHelper.getInstance().post(new ModifyEvent(5));
                        break;
                }
            }
        });
    }

    public void unsubscribe() {
        onUnsubscribe();
    }
}
