// Stand-in for the Alipay SDK's PayTask (no registry serves it): no payment can be made, so payV2
// answers as if the user cancelled (resultStatus "6001"); the order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showPayLoading are ignored, unlike the real payV2, which hands orderInfo to
     * Alipay.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not part of this build: not paid");
        return result;
    }
}
