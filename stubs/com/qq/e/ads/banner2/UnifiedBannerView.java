// Stand-in for the GDT ad SDK's com.qq.e.ads.banner2.UnifiedBannerView: it serves no ad (and is no view).
package com.qq.e.ads.banner2;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView {
    public String posId;
    public UnifiedBannerADListener listener;

    public UnifiedBannerView(Context context, String posId, UnifiedBannerADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        // Fails synchronously; the real loadAD answers later.
        listener.onNoAD(new AdError("no ad: " + posId));
    }
}
