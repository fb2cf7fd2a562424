/*
 * Sets a TextView's text color from a color resource id, resolving it through the given context's
 * resources.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.widget.TextView;

public final class TextColorHelper {

    public static void setTextColorRes(Context context, int colorId, TextView textView){
        textView.setTextColor(context.getResources().getColor(colorId));
    }

}
