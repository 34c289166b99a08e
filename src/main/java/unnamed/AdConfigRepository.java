/*
 * Fetches the ad configuration from the server through the AdApi Retrofit service and passes the
 * result to an AdConfigCallback. The request is registered with addSubscription from
 * BaseRepository.
 */
package unnamed;

import org.yy.special.ad.api.AdApi;
import org.yy.special.ad.api.bean.AdConfig;
import org.yy.special.base.api.ApiRetrofit;
import org.yy.special.base.api.BaseRepository;
import org.yy.special.base.api.BaseResponse;
import org.yy.special.base.api.BaseSubscriber;

/**
 * 广告配置仓库。
 * <p>
 * 向服务器请求广告配置。
 */
public class AdConfigRepository extends BaseRepository {

    /**
     * 加载广告配置信息
     *
     * @param callback 配置加载后的回调
     */
    public void loadAdConfig(AdConfigCallback callback) {
        addSubscription(
                ApiRetrofit.getInstance().getApi(AdApi.class).getConfig(),
                new BaseSubscriber<BaseResponse<AdConfig>>() {
                    @Override
                    public void onSuccess(BaseResponse<AdConfig> rsp) {
                        // A null callback is allowed, and the response is then dropped. Only
                        // rsp.data is passed on, and it is not checked for null.
                        if (callback != null) {
                            callback.onSuccess(rsp.data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The numeric error code is not passed on; the callback gets only the
                        // message.
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }
                }
        );
    }
}
