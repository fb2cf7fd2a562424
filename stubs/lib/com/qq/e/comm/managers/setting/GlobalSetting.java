// Stand-in for the Tencent GDT ad SDK's settings (no registry serves it): the settings change nothing.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static void setChannel(int value) {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> value) {
    }

    public static void setAgreePrivacyStrategy(boolean value) {
    }

    public static void setEnableMediationTool(boolean value) {
    }
}
