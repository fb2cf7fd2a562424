/*
 * Shows a Snackbar on the child that containerId finds inside view, with one action button, and
 * passes durationMs straight to Snackbar.make as its duration argument.
 */
package com.belvitix.tsc.view;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarHelper {

    public static void showSnackbar(View view, int containerId, String contentText, int durationMs, String actionText, View.OnClickListener onClickListener) {
        Snackbar.make(view.findViewById(containerId), contentText, durationMs)
            .setAction(actionText, onClickListener)
            .show();
    }
}
