/*
 * Keeps one Matrix that maps bitmap pixels to view coordinates. fit sets it so the image just
 * covers the subclass's clipBox. Pinches and one-finger drags post scales and translations onto
 * it, and keepBoxCovered pulls it back after each so the box stays covered. onDraw paints the
 * bitmap through the matrix, then a dimmed overlay with the box's shape cut out, then the box
 * outline. clip inverts the matrix to map the box back into bitmap pixels and copies that region;
 * subclasses supply only the box and its shape.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * An image the user pans and pinches under a fixed clip box; outside the box is dimmed.
 * The image always covers the box, and {@link #clip()} returns what the box holds, at the image's
 * own resolution.
 */
public abstract class ClipImageLayout extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bitmap-to-view transform: the only state that panning and zooming change, and the one clip
     * inverts.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    /**
     * Pointer position at the previous event, so each move translates by the delta since then.
     */
    private float lastX, lastY;
    /**
     * Pixels per dp, read once; used for subclasses' insets and the 1 dp border width.
     */
    protected final float density;

    protected ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers still; a
                // pinch-in that leaves the box uncovered is grown back by keepBoxCovered.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                keepBoxCovered();
                invalidate();
                return true;
            }
        });
    }

    /** The clip box in view coordinates. */
    protected abstract RectF clipBox();

    /** Adds the box's shape to the path (as the hole in the dimmed overlay). */
    protected abstract void addBoxShape(Path path, RectF box);

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // fit returns early while the view has no size; onSizeChanged runs it again once one is
        // known.
        fit();
        invalidate();
    }

    /** What the box holds, cut from the image at its own resolution; null without an image. */
    public Bitmap clip() {
        if (bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF box = new RectF(clipBox());
        inverse.mapRect(box);
        // Rounding can push the mapped box a pixel past the bitmap. So the origin is clamped
        // inside the bitmap, and the size to at least 1 and at most what remains; e.g. a left that
        // rounds to -1 becomes 0.
        int left = clamp(Math.round(box.left), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round(box.top), 0, bitmap.getHeight() - 1);
        int width = clamp(Math.round(box.width()), 1, bitmap.getWidth() - left);
        int height = clamp(Math.round(box.height()), 1, bitmap.getHeight() - top);
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Scales the image to just cover the box, centred on it. */
    protected void fit() {
        // A zero width means no layout yet, so clipBox has nothing to measure; fit waits for
        // onSizeChanged.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        RectF box = clipBox();
        // The larger ratio makes both sides cover the box. E.g. a 984 px square box and a 2000 by
        // 1000 bitmap give max(0.492, 0.984) = 0.984, so the image is 1968 by 984 and overhangs
        // only sideways.
        float scale = Math.max(box.width() / bitmap.getWidth(), box.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Moves the scaled image so its centre sits on the box's centre.
        matrix.postTranslate(box.centerX() - bitmap.getWidth() * scale / 2, box.centerY() - bitmap.getHeight() * scale / 2);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no image, no gesture is taken, so touches go on to other views.
        if (bitmap == null) {
            return false;
        }
        // Every event goes to the detector first so it can track pinches; its onScale callback
        // already moves the matrix.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag partway through.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags apply only with one finger and no pinch running, so a pinch does not also
                // pan.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepBoxCovered();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking continues from a finger that stays down, so the
                // next move does not jump. If index 0 lifts, index 1 is used; otherwise index 0.
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(rest);
                lastY = event.getY(rest);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * First, if the mapped image is smaller than the box in either direction, it grows about the
     * box centre by the needed ratio and is mapped again. Then any edge that sits inside the box
     * is shifted back out. Because the image is then at least as large as the box, at most one
     * check in each pair can fire.
     */
    private void keepBoxCovered() {
        RectF box = clipBox();
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float grow = Math.max(box.width() / image.width(), box.height() / image.height());
        if (grow > 1f) {
            matrix.postScale(grow, grow, box.centerX(), box.centerY());
            image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(image);
        }
        float dx = 0, dy = 0;
        if (image.left > box.left) dx = box.left - image.left;
        if (image.right < box.right) dx = box.right - image.right;
        if (image.top > box.top) dy = box.top - image.top;
        if (image.bottom < box.bottom) dy = box.bottom - image.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // The same paint later draws the overlay with a translucent colour, so its alpha is
            // reset to opaque before drawing the bitmap.
            paint.setAlpha(0xFF);
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        RectF box = clipBox();
        Path overlay = new Path();
        // EVEN_ODD turns the box shape, added inside the full-view rectangle, into a hole, so only
        // the area outside the box is dimmed.
        overlay.setFillType(Path.FillType.EVEN_ODD);
        overlay.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        addBoxShape(overlay, box);
        paint.setColor(0x99000000);
        canvas.drawPath(overlay, paint);
        Path outline = new Path();
        addBoxShape(outline, box);
        canvas.drawPath(outline, border);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
