// Stand-in for the CSJ (Pangle) ad SDK's entry point, com.bytedance.sdk.openadsdk.TTAdSdk: it serves no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    /**
     * Nothing to start here; reports success so callers go on as after a real start.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        callback.success();
    }

    /**
     * Does nothing here; the real SDK applies the new config.
     */
    public static void updateAdConfig(TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
