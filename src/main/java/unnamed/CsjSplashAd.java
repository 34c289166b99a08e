/*
 * Stores the activity, unit id, fetch time and listener at construction and loads nothing until
 * show, which builds a slot for the given size and starts the splash load.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * CSJ splash ad. The SDK here serves no ad, so only its error reaches the listener.
 */
public class CsjSplashAd implements AdLoader {
    public Activity activity;
    public String unitId;
    public int fetchTime;
    public AdListener listener;

    public CsjSplashAd(Activity activity, String unitId, int fetchTime, AdListener listener) {
        this.activity = activity;
        this.unitId = unitId;
        this.fetchTime = fetchTime;
        this.listener = listener;
    }

    @Override
    public void show(ViewGroup container, int width, int height) {
        // Width and height become the slot's accepted image size.
        AdSlot slot = new AdSlot.Builder().setCodeId(unitId).setImageAcceptedSize(width, height).build();
        // fetchTime goes to loadSplashAd as its timeout; onFinish is never called from this class.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code + " " + message);
            }
        }, fetchTime);
    }
}
