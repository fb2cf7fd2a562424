/*
 * Shows a Snackbar anchored on the given view, with one action button whose clicks go to the
 * supplied listener.
 */
package com.belvitix.tsc.tools;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarUtils {

    public static void showSnackbar(View view, String message, int duration, String buttonTitle, View.OnClickListener onClickListener) {
        Snackbar.make(view,message, duration).
                setAction(buttonTitle,onClickListener).
                show();
    }
}
