/*
 * Same setup as ProgressDialog: spinner shown, back key and outside taps ignored.
 */
package com.brameza.core.view;

import android.content.Context;

/** Shown while an upload runs; it cannot be tapped away. */
public class UploadingDialog extends MessageDialog {
    public UploadingDialog(Context context) {
        super(context, true, false);
    }
}
