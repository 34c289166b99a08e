// Stand-in for the CSJ ad SDK's com.bytedance.sdk.openadsdk.TTCustomController (what the SDK may read).
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean isCanUseAndroidId();

    public abstract boolean alist();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseWifiState();
}
