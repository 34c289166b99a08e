// Stand-in for the GDT (Tencent Youlianghui) ad SDK's entry point, com.qq.e.comm.managers.GDTAdSdk: it serves no ad.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    /**
     * Initializes nothing here.
     */
    public static void init(Context context, String appId) {
    }
}
