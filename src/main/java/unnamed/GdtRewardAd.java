/*
 * A RewardAd that starts loading a GDT reward video in its constructor and stores any load error,
 * as code plus message, in a field. show plays nothing and passes that stored error to the
 * listener's onNoAd.
 */
package unnamed;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * GDT reward video, loaded ahead. The SDK here serves no ad, so show reports onNoAd with the load
 * error.
 */
public class GdtRewardAd implements RewardAd {
    public RewardListener listener;
    public String error;

    public GdtRewardAd(String unitId, Activity activity, RewardListener listener) {
        this.listener = listener;
        new RewardVideoAD(activity, unitId, new RewardVideoADListener() {
            @Override
            public void onError(AdError adError) {
                error = adError.getErrorCode() + " " + adError.getErrorMsg();
            }
        }).loadAD();
    }

    @Override
    public void show(Activity activity) {
        // error is still null if show runs before the SDK has reported a failure.
        listener.onNoAd(error);
    }

    @Override
    public void destroy() {
    }
}
