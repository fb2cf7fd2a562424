/*
 * Image view that clips its drawing to a rounded rectangle. onLayout records the current size.
 * onDraw then builds a path from that size and cornerRadius and clips the canvas before the image
 * is drawn.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * =====================================
 * 功能描述：圆角图片
 * =====================================
 */
public class RadiusRectangleImageView extends AppCompatImageView {
    /**
     * 设置圆角半径
     */
    private float cornerRadius = 15f;

    /**
     * Zero until the first layout, which keeps onDraw unclipped until then.
     */
    private float viewWidth;

    private float viewHeight;

    public RadiusRectangleImageView(Context context) {
        // Chains through the two-argument constructor to the three-argument one, each level
        // assigning context.
        this(context, null);
        this.context = context;
    }

    public RadiusRectangleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    private Context context;

    public RadiusRectangleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 将dp值转换为px值
     * @param dpValue（dp值）
     * @return px值
     */
    public int dpToPx(Context context ,float dpValue) {
        // Rounds to the nearest pixel: 5 dp at density 3.0 gives 15 + 0.5 → 15, and 5.3 dp gives
        // 15.9 + 0.5 → 16.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setCornerRadiusDp(Context context , float cornerRadiusDp) {

        // Stored in pixels; nothing triggers a redraw here, so the new radius shows on the next
        // draw.
        this.cornerRadius = dpToPx(context , cornerRadiusDp);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clips only when both sides exceed the radius: with a 15 px radius, a 20 px tall view is
        // rounded, while a 10 px tall one is drawn square.
        if (viewWidth > cornerRadius && viewHeight > cornerRadius) {
            Path path = new Path();
            path.moveTo(cornerRadius, 0);
            path.lineTo(viewWidth - cornerRadius, 0);
            // Each corner is a quadratic curve whose control point is the true corner, joining the
            // end of one edge to the start of the next.
            path.quadTo(viewWidth, 0, viewWidth, cornerRadius);

            path.lineTo(viewWidth, viewHeight - cornerRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight);

            path.lineTo(cornerRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - cornerRadius);

            path.lineTo(0, cornerRadius);
            path.quadTo(0, 0, cornerRadius, 0);

            canvas.clipPath(path);
        }
        // Drawn after clipPath, so the image stays inside the rounded path.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
