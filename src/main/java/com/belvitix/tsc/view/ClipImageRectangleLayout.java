/*
 * Gives ClipImageLayout a rectangle as wide as the view less 16 dp on each side, clipHeightDp tall
 * but capped at the view height, and centred in the view.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/** Crops a full-width band of the set height (dp) from the middle of the view: for header images. */
public class ClipImageRectangleLayout extends ClipImageLayout {

    /**
     * Box height in dp; 165 unless setClipHeight changes it.
     */
    private int clipHeightDp = 165;

    public ClipImageRectangleLayout(Context context) {
        this(context, null);
    }

    public ClipImageRectangleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipHeight(int heightDp) {
        clipHeightDp = heightDp;
        // fit re-covers the new box with the image and also invalidates.
        fit();
    }

    @Override
    protected RectF clipBox() {
        float width = getWidth() - 2 * 16 * density;
        // E.g. 165 dp at density 3 is 495 px; in a 400 px tall view the box is 400 px tall.
        float height = Math.min(clipHeightDp * density, getHeight());
        float left = (getWidth() - width) / 2, top = (getHeight() - height) / 2;
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    protected void addBoxShape(Path path, RectF box) {
        path.addRect(box, Path.Direction.CW);
    }
}
