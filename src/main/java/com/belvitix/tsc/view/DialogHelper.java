/*
 * Builds an androidx AlertDialog with the given theme, view and cancelable flag, shows it, and
 * returns the already visible dialog.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogHelper {

    public static AlertDialog create(Context context, int themeResId, View view, boolean cancelable) {
        return new AlertDialog.Builder(context, themeResId)
                .setView(view)
                .setCancelable(cancelable)
                .show();
    }
}
