/*
 * Android Scroller whose scrolls always run for its own duration field, 1500 ms unless changed
 * through setDuration, whatever duration the caller passes.
 */
package com.belvitix.tsc.tools;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 重写Scroller，修改它的滚动时间
 */
public class DurationScroller extends Scroller {

    private int duration = 1500;//自己定义的Scroller滚动时长

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public int getScrollDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

}
