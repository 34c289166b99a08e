// Stand-in for the GDT ad SDK's com.qq.e.ads.splash.SplashADListener; only "no ad" can happen.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    /**
     * The real listener also has show and dismiss callbacks.
     */
    void onNoAD(AdError error);
}
