// Stand-in for the CSJ ad SDK's com.bytedance.sdk.openadsdk.TTAdNative: every load answers "no ad".
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public static final int NO_AD = 20001;

    public interface SplashAdListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        // Fails at once on the caller's thread and ignores timeout; the real SDK answers after
        // loading.
        listener.onError(NO_AD, "no ad: " + slot.codeId);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        listener.onError(NO_AD, "no ad: " + slot.codeId);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_AD, "no ad: " + slot.codeId);
    }
}
