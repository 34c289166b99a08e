/*
 * Fetches one page of comments for a question through the comment API and passes the result to an
 * MCallback, dropping the server's status code on failure.
 */
package unnamed;

import java.util.List;

import org.yy.special.base.api.ApiRetrofit;
import org.yy.special.base.api.BaseRepository;
import org.yy.special.base.api.BaseResponse;
import org.yy.special.base.api.BaseSubscriber;
import org.yy.special.comment.api.CommentApi;
import org.yy.special.comment.api.bean.Comment;

public class CommentListSubscriber extends BaseRepository {
    public CommentApi commentApi;

    public CommentListSubscriber() {
        // Each instance gets one API proxy, taken from the shared Retrofit holder.
        commentApi = ApiRetrofit.getInstance().getApi(CommentApi.class);
    }

    /**
     * Loads one page (0-based) of a question's comments. Success passes the page, which is empty
     * past the last comment; failure passes the error message.
     */
    public void load(String qid, int page, int size, MCallback<List<Comment>> callback) {
        addSubscription(commentApi.get(qid, page, size), new BaseSubscriber<BaseResponse<List<Comment>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Comment>> response) {
                // Only response.data is passed on; the envelope's other fields are ignored.
                callback.onSuccess(response.data);
            }

            @Override
            public void onError(int code, String exception) {
                // The numeric code is dropped, so callers see only the error text.
                callback.onError(exception);
            }
        });
    }
}
