// Stand-in for the GDT ad SDK's com.qq.e.comm.managers.setting.GlobalSetting: keeps no setting, as no ad is served.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
    }

    public static void setAgreeReadAndroidId(boolean agree) {
    }

    public static void setAgreeReadDeviceId(boolean agree) {
    }

    public static void setPersonalizedState(int state) {
    }
}
