/*
 * Wraps the map that an Alipay payV2 call hands back and keeps only its resultStatus and result
 * entries. Other keys are skipped. A null map, or a missing key, leaves that field null, and the
 * getters then return null.
 */
package alipay;

import android.text.TextUtils;

import java.util.Map;

/** The map payV2 returns: resultStatus ("9000" = paid) and result. */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
