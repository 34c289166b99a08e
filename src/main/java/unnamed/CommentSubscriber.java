/*
 * Posts a new comment on a question through the comment API and reports either the server's
 * message on success or the error text on failure.
 */
package unnamed;

import org.yy.special.base.api.ApiRetrofit;
import org.yy.special.base.api.BaseRepository;
import org.yy.special.base.api.BaseResponse;
import org.yy.special.base.api.BaseSubscriber;
import org.yy.special.comment.api.CommentApi;
import org.yy.special.comment.api.bean.CommentBody;

public class CommentSubscriber extends BaseRepository {
    public CommentApi commentApi;

    public CommentSubscriber() {
        commentApi = ApiRetrofit.getInstance().getApi(CommentApi.class);
    }

    /**
     * Posts a comment as the logged-in user. Success passes the server message.
     */
    public void submit(String qid, String content, MCallback<String> callback) {
        // The raw BaseResponse type is enough because only its message field is read.
        addSubscription(commentApi.add(new CommentBody(qid, content)), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                callback.onSuccess(response.message);
            }

            @Override
            public void onError(int code, String exception) {
                // The error code is dropped here, as in CommentListSubscriber.
                callback.onError(exception);
            }
        });
    }
}
