// Stand-in for the GDT ad SDK's com.qq.e.ads.rewardvideo.RewardVideoAD: it serves no ad.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    public String posId;
    public RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        // Fails synchronously; the real load answers later.
        listener.onError(new AdError("no ad: " + posId));
    }
}
