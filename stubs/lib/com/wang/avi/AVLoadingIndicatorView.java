// Stand-in for AVLoadingIndicatorView (com.wang.avi; no registry serves it): the app only places this
// view in layouts and calls none of its members, so it is a plain view.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing here, unlike the library's view, which draws an animated loading indicator.
 */
public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
