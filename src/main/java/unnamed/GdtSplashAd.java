/*
 * An AdLoader around the GDT SplashAD. The constructor builds it with the fetch time, and show
 * asks it to fetch and display inside the given container. A no-ad result reaches the AdListener's
 * onError as code plus message.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * GDT splash ad. The SDK here serves no ad, so only its error reaches the listener.
 */
public class GdtSplashAd implements AdLoader {
    public SplashAD splashAD;

    public GdtSplashAd(Activity activity, String unitId, int fetchTime, AdListener listener) {
        splashAD = new SplashAD(activity, unitId, new SplashADListener() {
            @Override
            public void onNoAD(AdError error) {
                listener.onError(error.getErrorCode() + " " + error.getErrorMsg());
            }
        }, fetchTime);
    }

    /**
     * GDT sizes the ad to the container itself.
     */
    @Override
    public void show(ViewGroup container, int width, int height) {
        splashAD.fetchAndShowIn(container);
    }
}
