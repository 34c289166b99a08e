/*
 * Gets RateApi from the shared ApiRetrofit once, in the constructor. Each rate call wraps the
 * comment id in a RateBody and passes the call, together with a subscriber, to addSubscription;
 * the subscriber turns the response into MCallback calls.
 */
package unnamed;

import org.yy.special.base.api.ApiRetrofit;
import org.yy.special.base.api.BaseRepository;
import org.yy.special.base.api.BaseResponse;
import org.yy.special.base.api.BaseSubscriber;
import org.yy.special.comment.api.RateApi;
import org.yy.special.comment.api.bean.RateBody;

public class RateSubscriber extends BaseRepository {
    public RateApi rateApi;

    public RateSubscriber() {
        rateApi = ApiRetrofit.getInstance().getApi(RateApi.class);
    }

    /**
     * Rates a comment as the logged-in user. Success passes null.
     */
    public void rate(String commentId, MCallback callback) {
        addSubscription(rateApi.add(new RateBody(commentId)), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String exception) {
                // Only the message reaches the callback; the code is dropped.
                callback.onError(exception);
            }
        });
    }
}
