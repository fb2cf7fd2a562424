/*
 * Gives ClipImageLayout a square box centred in the view, inset 16 dp on each side of the shorter
 * dimension. The box is drawn as the circle inscribed in it, but clip still returns the whole
 * square.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/** Crops a square (shown as a circle) from the middle of the view: for avatars. */
public class ClipImageCircleLayout extends ClipImageLayout {

    public ClipImageCircleLayout(Context context) {
        this(context, null);
    }

    public ClipImageCircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RectF clipBox() {
        // For example, a 1080 by 1920 view at density 3 gives side 1080 - 96 = 984 px, left 48 and
        // top 468.
        float side = Math.min(getWidth(), getHeight()) - 2 * 16 * density;
        float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        return new RectF(left, top, left + side, top + side);
    }

    @Override
    protected void addBoxShape(Path path, RectF box) {
        path.addCircle(box.centerX(), box.centerY(), box.width() / 2, Path.Direction.CW);
    }
}
