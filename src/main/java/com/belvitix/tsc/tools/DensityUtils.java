/*
 * All three names convert through one formula.
 */
package com.belvitix.tsc.tools;

import android.content.Context;

/** dp to px, rounded to the nearest pixel. */
public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds halves up: 3 dp at density 2.75 is 8.25, which gives
        // 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
