/*
 * Adds no behaviour: each constructor passes straight to RadiusRectangleImageView, so rounding and
 * drawing come wholly from that class.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.util.AttributeSet;

/** A rounded-corner image view (see {@link RadiusRectangleImageView}), under the name item layouts use. */
public class CustomRadiusImageView extends RadiusRectangleImageView {
    public CustomRadiusImageView(Context context) {
        super(context);
    }

    public CustomRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
