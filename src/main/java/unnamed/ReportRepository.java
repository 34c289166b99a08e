/*
 * Sends a report about a comment and question to the server through the Retrofit-built ReportApi.
 * report wraps both ids in a ReportBody and hands the call to the base repository's
 * addSubscription. Its subscriber forwards the outcome to an optional MCallback: success with null
 * data, or failure with the error text, leaving out the int code.
 */
package unnamed;

import org.yy.special.base.api.ApiRetrofit;
import org.yy.special.base.api.BaseRepository;
import org.yy.special.base.api.BaseResponse;
import org.yy.special.base.api.BaseSubscriber;
import org.yy.special.comment.api.ReportApi;
import org.yy.special.comment.api.bean.ReportBody;

public class ReportRepository extends BaseRepository {
    public ReportApi reportApi;

    public ReportRepository() {
        reportApi = ApiRetrofit.getInstance().getApi(ReportApi.class);
    }

    public void report(String commentId,String questionId,MCallback callback) {
        ReportBody body = new ReportBody(commentId,questionId);
        addSubscription(reportApi.report(body), new BaseSubscriber<BaseResponse>() {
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
}
