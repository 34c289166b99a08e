// Stand-in for the CSJ ad SDK's com.bytedance.sdk.openadsdk.TTAdManager: it serves no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /**
     * The context goes unused in this stub.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
