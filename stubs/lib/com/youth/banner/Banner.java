// Stand-in for banner 1.x (com.youth.banner; no registry serves 1.x): the app only places this view in
// a layout and calls none of its members, so it is a plain container.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows nothing here, unlike the library's Banner, which pages through a list of images.
 */
public class Banner extends FrameLayout {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
