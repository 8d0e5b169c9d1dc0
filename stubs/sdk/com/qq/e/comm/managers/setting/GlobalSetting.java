// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served on Maven Central): no ad is ever available.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private GlobalSetting() {}

    public static void setAgreePrivacyStrategy(boolean agree) {}

    public static void setAgreeReadDeviceId(boolean agree) {}

    public static void setAgreeReadAndroidId(boolean agree) {}
}
