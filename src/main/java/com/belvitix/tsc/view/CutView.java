/*
 * Draws a movable crop frame over its content: a white border with a rule-of-thirds grid and thick
 * corner marks. In "c_logo" mode the frame itself is shaded; otherwise the area around it is
 * shaded. The frame lives in the four cut fields. updateRect seeds them on the first measure, and
 * onTouchEvent then moves or resizes them within the inset margins. setParams supplies the margins
 * and the mode. getCutArr, getRectWidth and getRectHeight report the frame and the allowed area
 * relative to those margins. The values mean something only after measurement, since every
 * position derives from the measured size.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belvitix.tsc.R;

public class CutView extends View
{
    private Paint paint; // 画笔
    /**
     * Margins in pixels that bound the frame while dragging; init seeds them from dimension
     * resources and setParams replaces them.
     */
    private float insetLeft, insetTop, insetRight, insetBottom; // 内缩距离

    /**
     * Pointer position from the previous touch event; each move measures its delta from here.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Added to every move delta; they stay 0 unless a caller sets them.
     */
    public float offsetX;
    public float offsetY;

    private int cornerStroke; // 四个角粗
    /**
     * Set in updateRect as one thirtieth of the width. It is also the touch distance for grabbing
     * an edge, and twice it is the smallest side an edge drag can leave.
     */
    private int cornerLength; // 四个角长
    private int borderWidth; // 框的宽度
    /**
     * Chooses the fill in onDraw: "c_logo" shades the frame, and any other value shades the
     * outside.
     */
    private String shapeType = "c_size";

    /**
     * Which edges the current gesture moves; set on ACTION_DOWN and all cleared on ACTION_UP or
     * ACTION_CANCEL.
     */
    public boolean dragLeft, dragRight, dragTop, dragBottom, dragAll;

    public float cutLeft, cutRight, cutTop, cutBottom;

    /**
     * Cached measured size; onMeasure treats a width of 0 as "not yet seeded".
     */
    private int viewWidth;

    private int viewHeight;

    public CutView(Context context)
    {
        super(context);
        init();
    }

    public CutView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void drawShadow(Canvas canvas)
    {
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(Color.parseColor("#99363636"));
        shadowPaint.setStrokeWidth(0.1F);
        shadowPaint.setStyle(Paint.Style.FILL);

        // Traces the cut rectangle and then the view outline in opposite turning directions,
        // joined along y = cutTop, so the fill leaves the cut area clear and shades only the
        // surroundings.
        Path path = new Path();
        path.moveTo(cutLeft, cutTop);
        path.lineTo(cutLeft, cutBottom);
        path.lineTo(cutRight, cutBottom);
        path.lineTo(cutRight, cutTop);
        path.lineTo(0, cutTop);

        path.lineTo(0, 0);
        path.lineTo(viewWidth, 0);

        path.lineTo(viewWidth, viewHeight);

        path.lineTo(0, viewHeight);
        path.lineTo(0, cutTop);

        path.close();

        canvas.drawPath(path, shadowPaint);
    }

    private void drawGrid(Canvas canvas, float left, float top, float right, float bottom)
    {
        paint.setStrokeWidth(1.0F);
        // Thirds of the frame: for a 540 wide frame dx is 180, so the vertical lines fall at
        // left+180 and left+360.
        float dx = (right - left) / 3.0f;
        float dy = (bottom - top) / 3.0f;
        // 竖线
        canvas.drawLine(left + dx, top, left + dx, bottom, paint);
        canvas.drawLine(left + 2 * dx, top, left + 2 * dx, bottom, paint);
        // 横线
        canvas.drawLine(left, top + dy, right, top + dy, paint);
        canvas.drawLine(left, top + 2 * dy, right, top + 2 * dy, paint);

        // 四角
        paint.setStrokeWidth(cornerStroke);
        // Each horizontal corner arm starts cornerStroke/2 (integer division) beyond the corner,
        // which fills the outer corner square that the butt-ended vertical arm leaves open.
        canvas.drawLine(left - cornerStroke / 2, top, left + cornerLength, top, paint);
        canvas.drawLine(left, top, left, top + cornerLength, paint);

        canvas.drawLine(right + cornerStroke / 2, top, right - cornerLength, top, paint);
        canvas.drawLine(right, top, right, top + cornerLength, paint);

        canvas.drawLine(left, bottom, left, bottom - cornerLength, paint);
        canvas.drawLine(left - cornerStroke / 2, bottom, left + cornerLength, bottom, paint);

        canvas.drawLine(right + cornerStroke / 2, bottom, right - cornerLength, bottom, paint);
        canvas.drawLine(right, bottom, right, bottom - cornerLength, paint);
    }

    private void init()
    {
        // Resource dimensions are truncated to whole pixels; cornerLength is not set here and
        // waits for the measured width in updateRect.
        insetLeft = (int) getResources().getDimension(R.dimen.dp_38);
        insetRight = (int) getResources().getDimension(R.dimen.dp_38);
        insetTop = (int) getResources().getDimension(R.dimen.dp_15);
        insetBottom = (int) getResources().getDimension(R.dimen.dp_80);
        cornerStroke = (int) getResources().getDimension(R.dimen.dp_3);
        borderWidth = (int) getResources().getDimension(R.dimen.dp_1);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void updateRect()
    {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Integer division: 1080 wide gives 36.
        cornerLength = viewWidth / 30;

        // Centers a default frame: for 1080 x 1920 this gives left 270 and right 810 (integer
        // quarter), top 768 and bottom 1152.
        cutLeft = viewWidth / 4;
        cutRight = viewWidth - viewWidth / 4;
        cutTop = viewHeight / 2.5f;
        cutBottom = viewHeight - viewHeight / 2.5f;
    }

    // 遮罩logo
    private void drawLogoMask(Canvas canvas)
    {
        // Fills the frame itself rather than its surroundings, in the same translucent color as
        // drawShadow.
        RectF rectF = new RectF(cutLeft, cutTop, cutRight, cutBottom);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);

        paint2.setColor(Color.parseColor("#99363636"));
        paint2.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, paint2);
    }

    /**
     * Resets the frame to its default centered position. If this runs before measurement,
     * updateRect sees a size of 0, viewWidth stays 0, and onMeasure then recomputes the frame.
     */
    public void setParams(float insetLeft, float insetTop, float insetRight, float insetBottom, String type)
    {
        this.insetLeft = insetLeft;
        this.insetTop = insetTop;
        this.insetRight = insetRight;
        this.insetBottom = insetBottom;
        shapeType = type;

        updateRect();
        invalidate();
    }

    /**
     * Gives the same default frame as updateRect but leaves cornerLength unchanged, so the grab
     * distance and minimum size keep their earlier width-based value.
     */
    public void refreshRect()
    {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        cutLeft = viewWidth / 4;
        cutRight = viewWidth - viewWidth / 4;
        cutTop = viewHeight / 2.5f;
        cutBottom = viewHeight - viewHeight / 2.5f;

        invalidate();
    }

    // left, top, right, bottom
    public float[] getCutArr()
    {
        // Edges are shifted so the inset corner is the origin, and right and bottom also subtract
        // the left and top insets; with cutLeft 270, cutRight 810 and insetLeft 100 this gives 170
        // and 710.
        float[] b = new float[4];
        b[0] = cutLeft - insetLeft;
        b[1] = cutTop - insetTop;
        b[2] = cutRight - insetLeft;
        b[3] = cutBottom - insetTop;
        return b;
    }

    public int getRectHeight()
    {
        // Height of the area the frame may occupy: the view height less the top and bottom insets,
        // truncated.
        return (int) (viewHeight - insetTop - insetBottom);
    }

    public int getRectWidth()
    {
        return (int) (viewWidth - insetLeft - insetRight);
    }

    /**
     * 绘制
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        // 框的宽度
        paint.setStrokeWidth(borderWidth);
        // The stroke width is reset every frame because drawGrid leaves the shared paint at
        // cornerStroke.
        canvas.drawRect(cutLeft, cutTop, cutRight, cutBottom, paint);


        if (shapeType.equals("c_logo"))
        {
            drawLogoMask(canvas);
        }
        else
        {
            drawShadow(canvas);
        }

        // Drawn after the shading so the grid lines and corner marks stay on top of the logo mask.
        drawGrid(canvas, cutLeft, cutTop, cutRight, cutBottom);

    }

    /**
     * 测量View的宽和高
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only a measure that finds viewWidth still 0 seeds the frame; later passes keep the
        // position the user has dragged.
        if (viewWidth == 0)
        {
            updateRect();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();

                // Only the coordinate on one axis is tested, so an x near cutLeft grabs the left
                // edge at any height. When a touch is near both edges of an axis, left wins over
                // right and top over bottom. A touch near a corner sets one horizontal and one
                // vertical flag.
                if (Math.abs(cutLeft - lastTouchX) < cornerLength)
                {
                    dragLeft = true;
                }
                else if (Math.abs(cutRight - lastTouchX) < cornerLength)
                {
                    dragRight = true;
                }

                if (Math.abs(cutTop - lastTouchY) < cornerLength)
                {
                    dragTop = true;
                }
                else if (Math.abs(cutBottom - lastTouchY) < cornerLength)
                {
                    dragBottom = true;
                }

                // A touch not near any edge moves the whole frame.
                if (!dragLeft && !dragRight && !dragTop && !dragBottom)
                {
                    dragAll = true;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                float mx = event.getX();
                float my = event.getY();
                // Delta since the previous event plus the public offsets; lastTouch is updated at
                // the end so deltas don't pile up.
                float dx = mx - lastTouchX + offsetX;
                float dy = my - lastTouchY + offsetY;

                if (dragAll)
                {
                    cutLeft += dx;
                    cutRight += dx;
                    cutTop += dy;
                    cutBottom += dy;
                    // Each axis is rolled back on its own when the shifted frame crosses its
                    // margin, so the frame stops instead of snapping to the edge. With the right
                    // limit at 980, cutRight 810 and dx 300, the step to 1110 is undone.
                    if (cutLeft < insetLeft || cutRight > viewWidth - insetRight)
                    {
                        cutLeft -= dx;
                        cutRight -= dx;
                    }
                    if (cutTop < insetTop || cutBottom > viewHeight - insetBottom)
                    {
                        cutTop -= dy;
                        cutBottom -= dy;
                    }
                }
                else
                {
                    // Each dragged edge is first clamped to its margin and then kept at least 2 *
                    // cornerLength from the opposite edge; the second clamp wins if both apply.
                    if (dragLeft)
                    {
                        cutLeft += dx;
                        if (cutLeft < insetLeft)
                        {
                            cutLeft = insetLeft;
                        }
                        if (cutLeft > cutRight - 2 * cornerLength)
                        {
                            cutLeft = cutRight - 2 * cornerLength;
                        }
                    }
                    else if (dragRight)
                    {
                        cutRight += dx;
                        if (cutRight > viewWidth - insetRight)
                        {
                            cutRight = viewWidth - insetRight;
                        }
                        if (cutRight < cutLeft + 2 * cornerLength)
                        {
                            cutRight = cutLeft + 2 * cornerLength;
                        }
                    }

                    if (dragTop)
                    {
                        cutTop += dy;
                        if (cutTop < insetTop)
                        {
                            cutTop = insetTop;
                        }
                        if (cutTop > cutBottom - 2 * cornerLength)
                        {
                            cutTop = cutBottom - 2 * cornerLength;
                        }
                    }
                    else if (dragBottom)
                    {
                        cutBottom += dy;
                        if (cutBottom > viewHeight - insetBottom)
                        {
                            cutBottom = viewHeight - insetBottom;
                        }
                        if (cutBottom < cutTop + 2 * cornerLength)
                        {
                            cutBottom = cutTop + 2 * cornerLength;
                        }
                    }
                }

                invalidate();
                lastTouchX = mx;
                lastTouchY = my;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // DOWN only ever sets flags, so clearing them here lets the next gesture choose
                // fresh ones.
                dragLeft = false;
                dragRight = false;
                dragTop = false;
                dragBottom = false;
                dragAll = false;
                break;
        }
        // Consumes every event so the view keeps receiving the moves and the release of the same
        // gesture.
        return true;
    }
}
