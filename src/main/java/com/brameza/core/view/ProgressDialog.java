/*
 * MessageDialog with a spinner above the text; the back key and outside taps do not cancel it.
 */
package com.brameza.core.view;

import android.content.Context;

/** A busy spinner with a message while work runs; it cannot be tapped away. */
public class ProgressDialog extends MessageDialog {
    public ProgressDialog(Context context) {
        super(context, true, false);
    }
}
