/*
 * Sends user feedback to the server through the Retrofit FeedBackApi and reports the outcome to an
 * MCallback. add wraps the three fields in a FeedBackBody and passes the call to
 * BaseRepository.addSubscription with a subscriber that maps the response onto the callback.
 */
package unnamed;

import org.yy.special.base.api.ApiRetrofit;
import org.yy.special.base.api.BaseRepository;
import org.yy.special.base.api.BaseResponse;
import org.yy.special.base.api.BaseSubscriber;
import org.yy.special.fb.api.FeedBackApi;
import org.yy.special.fb.api.bean.FeedBackBody;

public class FeedBackRepository extends BaseRepository {
    public FeedBackApi feedBackApi;

    public FeedBackRepository() {
        feedBackApi = ApiRetrofit.getInstance().getApi(FeedBackApi.class);
    }

    /**
     * qId and title are null for feedback not about a question. Success passes null.
     */
    public void add(String qId, String title, String content, MCallback callback) {
        addSubscription(feedBackApi.add(new FeedBackBody(qId, title, content)), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String exception) {
                // Only the message reaches the caller; the numeric error code is dropped.
                callback.onError(exception);
            }
        });
    }
}
