/*
 * Forwards a long, centred toast request to ToastUtils under another class name.
 */
package com.brameza.core.tools;

import android.content.Context;

public class LogUtils {
    public static void toastLong(Context context, String text) {
        ToastUtils.showLongCenterToast(context, text);
    }
}
