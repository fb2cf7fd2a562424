/*
 * Text-only MessageDialog, no spinner, cancelable by back key or outside tap.
 */
package com.brameza.core.view;

import android.content.Context;

/** A short reminder or result tip. */
public class LoadingDialog extends MessageDialog {
    public LoadingDialog(Context context) {
        super(context, false, true);
    }
}
