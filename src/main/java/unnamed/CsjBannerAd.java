/*
 * Requests a CSJ express banner in the constructor. Only the error callback is handled, so view is
 * never set here.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * CSJ express banner of the given pixel size. The SDK here serves no ad, so the load error is
 * logged and no view is made.
 */
public class CsjBannerAd extends BannerAd {

    public CsjBannerAd(Context context, String unitId, float width, float height) {
        // Width and height go straight into the slot as its accepted express size.
        AdSlot slot = new AdSlot.Builder().setCodeId(unitId).setExpressViewAcceptedSize(width, height).build();
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The code and message are only logged; a later show finds view null and does
                // nothing.
                Logger.e("banner " + code + " " + message);
            }
        });
    }
}
