// Stand-in for the GDT ad SDK's com.qq.e.ads.rewardvideo.RewardVideoADListener; only "no ad" can happen.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    /**
     * The real listener also has load, video and reward callbacks.
     */
    void onError(AdError error);
}
