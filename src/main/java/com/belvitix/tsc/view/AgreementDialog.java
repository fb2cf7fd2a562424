/*
 * Wraps ConfirmAddImagesDialog's confirm dialog and passes the listener's onAgree as its confirm
 * action; the title and text go through unchanged.
 */
package com.belvitix.tsc.view;

import android.app.Activity;

/** Shows an agreement (title and text); the listener runs when the user agrees. */
public class AgreementDialog {

    public interface OnAgreeListener {
        void onAgree();
    }

    public static void show(Activity activity, String title, String content, OnAgreeListener listener) {
        ConfirmAddImagesDialog.showConfirmImagesDialog(activity, title, content, listener::onAgree);
    }
}
