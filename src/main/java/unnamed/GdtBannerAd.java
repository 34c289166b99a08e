/*
 * A BannerAd that asks the GDT SDK for a unified banner as soon as it is constructed, and logs the
 * error code and message when no ad is delivered.
 */
package unnamed;

import android.content.Context;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * GDT banner; width and height would lay out the SDK's banner view. The SDK here serves no ad, so
 * the load error is logged and no view is made.
 */
public class GdtBannerAd extends BannerAd {

    public GdtBannerAd(Context context, String unitId, int width, int height) {
        new UnifiedBannerView(context, unitId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                // The failure is only logged; the caller gets no notice of it.
                Logger.e("banner " + error.getErrorCode() + " " + error.getErrorMsg());
            }
        }).loadAD();
    }
}
