/*
 * Sends a delete call for a comment's rating through a RateApi made once in the constructor, and
 * turns the BaseSubscriber result into MCallback calls.
 */
package unnamed;

import org.yy.special.base.api.ApiRetrofit;
import org.yy.special.base.api.BaseRepository;
import org.yy.special.base.api.BaseResponse;
import org.yy.special.base.api.BaseSubscriber;
import org.yy.special.comment.api.RateApi;
import org.yy.special.comment.api.bean.RateBody;

public class UnrateSubscriber extends BaseRepository {
    public RateApi rateApi;

    public UnrateSubscriber() {
        rateApi = ApiRetrofit.getInstance().getApi(RateApi.class);
    }

    /**
     * Takes back the logged-in user's rating of a comment. Success passes null.
     */
    public void unrate(String commentId, MCallback callback) {
        addSubscription(rateApi.delete(new RateBody(commentId)), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The response body is ignored, so callers learn only that the call succeeded.
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String exception) {
                // Only the message reaches the callback; the numeric code is dropped here.
                callback.onError(exception);
            }
        });
    }
}
