/*
 * init starts an asynchronous load. On success it stores the config in a static field and either
 * creates the ad SDK manager or hands the new config to the existing one.
 */
package unnamed;

import android.content.Context;

import org.yy.special.ad.api.bean.AdConfig;

/**
 * Loads the ad config from the server and starts the ad SDK with it. adConfig stays null until it
 * arrives, and after a failed load.
 */
public class AppConfig {
    public static AdConfig adConfig;

    public void init(Context context) {
        new AdConfigRepository().loadAdConfig(new AdConfigCallback() {
            @Override
            public void onSuccess(Object data) {
                adConfig = (AdConfig) data;
                // The first success starts the SDK with the "personalize" preference, which
                // defaults to true; later loads only replace its config.
                if (AdSdkManager.getInstance() == null) {
                    AdSdkManager.init(context, adConfig, SpHelper.getBoolean("personalize", true));
                } else {
                    AdSdkManager.getInstance().setAdConfig(adConfig);
                }
            }

            @Override
            public void onError(String message) {
                Logger.e("ad config: " + message);
            }
        });
    }
}
