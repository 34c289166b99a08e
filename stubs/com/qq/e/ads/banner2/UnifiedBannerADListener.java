// Stand-in for the GDT ad SDK's com.qq.e.ads.banner2.UnifiedBannerADListener; only "no ad" can happen.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    /**
     * The real listener also has load, show and click callbacks.
     */
    void onNoAD(AdError error);
}
