/*
 * A ScrollView that, when a listener is set, forwards each scroll position change to it, passing
 * itself and the new and old scroll offsets.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    /**
     * Only one listener is held; setting another replaces it, and null stops forwarding.
     */
    private ScrollViewListener listener = null;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener != null){
            listener.onScrollChanged2(this, l, t, oldl, oldt);
        }

    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        listener = scrollViewListener;
    }

    public interface ScrollViewListener {
        public void onScrollChanged2(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
