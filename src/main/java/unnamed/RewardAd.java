/*
 * show takes the activity to display the ad in; destroy ends the ad.
 */
package unnamed;

import android.app.Activity;

/**
 * A reward video ad, loaded when made; show reports to its RewardListener.
 */
public interface RewardAd {
    void show(Activity activity);

    void destroy();
}
