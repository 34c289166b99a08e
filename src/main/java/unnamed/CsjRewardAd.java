/*
 * The constructor starts the load and handles only its onError, keeping the text for show, which
 * always calls onNoAd.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * CSJ reward video, loaded ahead. The SDK here serves no ad, so show reports onNoAd with the load
 * error.
 */
public class CsjRewardAd implements RewardAd {
    public RewardListener listener;
    public String error;

    public CsjRewardAd(String unitId, Activity activity, RewardListener listener) {
        this.listener = listener;
        // The slot carries only the unit id; no size is requested.
        AdSlot slot = new AdSlot.Builder().setCodeId(unitId).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // This arrives asynchronously, so if show runs first, onNoAd receives null.
                error = code + " " + message;
            }
        });
    }

    @Override
    public void show(Activity activity) {
        listener.onNoAd(error);
    }

    /**
     * This object holds nothing that needs releasing.
     */
    @Override
    public void destroy() {
    }
}
