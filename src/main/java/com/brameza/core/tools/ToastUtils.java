/*
 * Shows short Toast messages at the top, center or bottom of the screen through one shared static
 * Toast. The first call with a non-null context creates it with that call's text and length. Later
 * calls only replace the text and set the position, so the length chosen first stays. A null
 * context makes every method do nothing, and the show, showError, showSuccess and showTip methods
 * all delegate to the long centered variant.
 */
package com.brameza.core.tools;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Created on first use and reused afterward. It keeps the context from the first successful
     * call.
     */
    private static Toast toast;

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel: 10 dp at density 1.25 gives 12.5
     * + 0.5 = 13.
     */
    public static int dpToPx(Context context, float f) {
        return (int) (f * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showLongBottomToast(Context context, String text) {
        if (context != null) {
            // makeText sets the length only here. Reused toasts keep the length from their first
            // creation.
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            } else {
                toast.setText(text);
            }
            // Gravity is set on every call because the shared toast may still carry the position
            // from another method; the bottom variants lift it 64 dp.
            toast.setGravity(Gravity.BOTTOM, 0, dpToPx(context, 64));
            toast.show();
        }
    }


    public static void showLongCenterToast(Context context, String text) {
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            } else {
                toast.setText(text);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showShortCenterToast(Context context, String text) {
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showShortTopToast(Context context, String text) {
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        }
    }

    public static void showLongTopToast(Context context,String text) {
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            } else {
                toast.setText(text);
            }

            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        }

    }


    public static void showShortBottomToast(Context context, String text) {
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }

            toast.setGravity(Gravity.BOTTOM, 0, dpToPx(context, 64));
            toast.show();
        }


    }

    /**
     * Long and centered, identical to showError, showSuccess and showTip.
     */
    public static void show(Context context, String text) {
        showLongCenterToast(context, text);
    }

    public static void showError(Context context, String text) {
        showLongCenterToast(context, text);
    }

    public static void showSuccess(Context context, String text) {
        showLongCenterToast(context, text);
    }

    public static void showTip(Context context, String text) {
        showLongCenterToast(context, text);
    }
}
