// Stand-in for the GDT ad SDK's com.qq.e.ads.splash.SplashAD: it serves no ad.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    public String posId;
    public SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        // Container and fetchDelay are ignored, and the failure comes synchronously.
        listener.onNoAD(new AdError("no ad: " + posId));
    }
}
