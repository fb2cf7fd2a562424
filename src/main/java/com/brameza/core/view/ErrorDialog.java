/*
 * A MessageDialog with no spinner, cancelable by back key or outside tap.
 */
package com.brameza.core.view;

import android.content.Context;

/** An error tip; the user may tap it away. */
public class ErrorDialog extends MessageDialog {
    public ErrorDialog(Context context) {
        super(context, false, true);
    }
}
