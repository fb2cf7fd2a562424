// Stand-in for the Tencent GDT ad SDK's settings (no registry serves it): the settings are kept and change nothing.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    private static int channel;
    private static Map<String, Boolean> agreeReadPrivacyInfo;
    private static boolean agreePrivacyStrategy;
    private static boolean enableMediationTool;

    public static void setChannel(int value) {
        channel = value;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> value) {
        agreeReadPrivacyInfo = value;
    }

    public static void setAgreePrivacyStrategy(boolean value) {
        agreePrivacyStrategy = value;
    }

    public static void setEnableMediationTool(boolean value) {
        enableMediationTool = value;
    }
}
