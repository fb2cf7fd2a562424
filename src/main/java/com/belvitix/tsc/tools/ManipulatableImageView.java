/*
 * An ImageView whose drawable can be pinch-zoomed, dragged and double-tap zoomed, all by editing
 * ivMatrix and reapplying it. setupGestures must run before any touch arrives: it switches to
 * matrix scale type, builds both detectors and registers a one-time layout listener that fits and
 * centres the image once sizes are known. A touch the GestureDetector does not consume drives
 * dragging here and is then passed to the ScaleGestureDetector. After each matrix change,
 * constrainMatrix pins the edges or recentres the image.
 */
package com.belvitix.tsc.tools;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.MotionEventCompat;

public class ManipulatableImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Bounds on the matrix scale. minScale only takes effect when it is below fitScale; see
     * onScale.
     */
    public final float maxScale = 2;
    public float minScale = 0.6f;
    /**
     * baseScale is the scale when the current pinch began. fitScale is the scale chosen at first
     * layout, and double tap returns to it.
     */
    private float baseScale = 1.0f;
    private float fitScale = 1.0f;

    /**
     * Scratch array reused by every getScale call.
     */
    private final float[] matrixValues = new float[9];
    private final Matrix ivMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    // these two variables are used for drag
    private float lastTouchX;
    private float lastTouchY;
    /**
     * The down point. A drag only starts once the pointer has moved more than 5px from it on
     * either axis.
     */
    private float downX, downY;
    /**
     * The pointer that drives dragging; it passes to another pointer when this one lifts.
     */
    private int activePointerId;

    public ManipulatableImageView(@NonNull Context context) {
        super(context);
    }

    public ManipulatableImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ManipulatableImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Animates toward targetScale in 7% steps about the focus point. The background thread only
     * counts steps and sleeps the given milliseconds between them, while every matrix change
     * happens in onProgressUpdate on the UI thread. For example, from 1.0 to 2.0, 1.07^10 ≈ 1.967
     * is the last value below 2.0, so there are ten full steps and then a final, shorter one.
     */
    public class ZoomAnimator extends AsyncTask<Integer, Void, Void> {
        public static final float ZOOM_IN_STEP = 1.07F;
        public static final float ZOOM_OUT_STEP = 0.93F;

        private float startScale;
        private float focusX;
        private float focusY;
        private float stepFactor;
        private float targetScale;

        public ZoomAnimator(float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            this.startScale = getScale();
            stepFactor = getScale() < targetScale ? ZOOM_IN_STEP : ZOOM_OUT_STEP;
        }

        @Override
        public Void doInBackground(Integer... voids) {
            // The loop counts steps on its own copy of the scale, and each step is sized on the UI
            // thread in onProgressUpdate from the scale already applied there.
            float scale = startScale;
            if (stepFactor == ZOOM_IN_STEP) {
                while (scale * stepFactor < targetScale) {
                    publishProgress();
                    scale *= stepFactor;
                    try {
                        Thread.sleep(voids[0]);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // onProgressUpdate makes the last step land exactly on the target: going from 1.9
                // to 2.0 uses 2.0 / 1.9 ≈ 1.053 instead of 1.07.
                publishProgress();
            } else {
                while (scale * stepFactor > targetScale) {
                    publishProgress();
                    scale *= stepFactor;
                    try {
                        Thread.sleep(voids[0]);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                publishProgress();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Saves the reached scale as baseScale so the next pinch starts from it, and applies
            // the edge correction to the last step.
            baseScale = getScale();
            constrainMatrix();
            setImageMatrix(ivMatrix);
        }

        @Override
        public void onProgressUpdate(Void... values) {
            // Each step's edge correction is applied at the start of the next update;
            // onPostExecute corrects the last one.
            constrainMatrix();
            float factor = stepFactor;
            float current = getScale();
            if (stepFactor == ZOOM_IN_STEP ? current * factor > targetScale : current * factor < targetScale) {
                factor = targetScale / current;
            }
            ivMatrix.postScale(factor, factor, focusX, focusY);
            setImageMatrix(ivMatrix);
            startScale = getScale();
        }
    }

    /**
     * Translation only. On an axis where the image is at least as large as the view, a gap at
     * either edge is closed by moving that edge flush. On an axis where it is smaller, the image
     * is centred. For example, a view 1000 wide with an image 600 wide at left 100 gives deltaX =
     * (500 - 700) + 300 = 100, placing it at 200..800.
     */
    private void constrainMatrix() {
        RectF r = getMatrixRectF();
        float ivWidth = getWidth();
        float ivHeight = getHeight();
        float deltaX = 0, deltaY = 0;
        // 图片宽度大于view,则两边必须紧贴view，不能有空白；图片小于view，不改变x位置
        if (r.width() >= ivWidth) {
            if (r.left > 0) {
                deltaX = -r.left;
            }
            if (r.right < ivWidth) {
                deltaX = ivWidth - r.right;
            }
        }
        // 图片高度大于view,则两边必须紧贴view，不能有空白；图片小于view，不改变y位置
        if (r.height() >= ivHeight) {
            if (r.top > 0) {
                deltaY = -r.top;
            }
            if (r.bottom < ivHeight) {
                deltaY = ivHeight - r.bottom;
            }
        }
        // 宽度或高度比view小，在该方向上平移图片至中心
        if (r.width() < ivWidth) {
            deltaX = (ivWidth * 0.5f - r.right) + 0.5f * r.width();
        }
        if (r.height() < ivHeight) {
            deltaY = (ivHeight * 0.5f - r.bottom) + 0.5f * r.height();
        }
        ivMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * The drawable's intrinsic bounds mapped through ivMatrix, which is where the image sits in
     * view pixels; with no drawable the result is an empty rect.
     */
    private RectF getMatrixRectF() {
        Matrix matrix = ivMatrix;
        RectF rectF = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    public void setupGestures(final Context context) {
        super.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Being within one 1.07 step of maxScale counts as already at maximum, so a double
                // tap there returns to fitScale instead of zooming in.
                float scale;
                // 当前缩放比例在最小缩放比例与初始缩放比例之间，或已是最大缩放比例，双击回到图片初始缩放比例
                if ((getScaleOf(ManipulatableImageView.this) >= minScale && getScaleOf(ManipulatableImageView.this) < getFitScaleOf(ManipulatableImageView.this))
                        || getScaleOf(ManipulatableImageView.this) * ZoomAnimator.ZOOM_IN_STEP >= maxScale) {
                    scale = getFitScaleOf(ManipulatableImageView.this);
                } else {
                    // 否则双击放大到最大缩放比例
                    scale = maxScale;
                }

                // Steps are paced 10ms apart.
                new ZoomAnimator(scale, e.getX(), e.getY()).execute(10);
                return true;
            }
        });
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Reads ivMatrix's x scale only. Every postScale here uses the same factor on both axes, so it
     * stands for both.
     */
    private float getScale() {
        Matrix matrix = getImageMatrixOf(this);
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * 布局完成的回调
     */
    @Override
    public void onGlobalLayout() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        int ivWidth = getWidth();
        int ivHeight = getHeight();
        int dWidth = d.getIntrinsicWidth();
        int dHeight = d.getIntrinsicHeight();

        // baseScale stays 1 when the drawable fits on both axes, so small images are not enlarged.
        // If only one axis is too large, that axis is shrunk to fit. If both are, the larger ratio
        // wins, so the image covers the view and overflows on the other axis: 2000x1500 in
        // 1000x1000 gives max(0.5, 0.667) = 0.667.
        if (dWidth > ivWidth && dHeight <= ivHeight) {
            baseScale = 1.0f * ivWidth / dWidth;
        }
        if (dWidth <= ivWidth && dHeight > ivHeight) {
            baseScale = 1.0f * ivHeight / dHeight;
        }
        if (dWidth > ivWidth && dHeight > ivHeight) {
            float dScaleX = 1.0f * ivWidth / dWidth;
            float dScaleY = 1.0f * ivHeight / dHeight;
            baseScale = Math.max(dScaleX, dScaleY);
        }
        // The translate centres the image at its intrinsic size, and the following scale about the
        // origin also scales that offset; constrainMatrix then recentres the image or pins its
        // edges.
        fitScale = baseScale;

        //将图片移到控件的中心
        ivMatrix.postTranslate((ivWidth - dWidth) / 2, (ivHeight - dHeight) / 2);
        //按照当前缩放比例缩放
        ivMatrix.postScale(baseScale, baseScale);
        //调整缩放和平移的限定范围
        constrainMatrix();
        //生效
        setImageMatrix(ivMatrix);
        // Removed after the first run, so later layouts do not stack another translate and scale
        // on the current matrix.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Drawable d = getDrawable();
        if (d == null) {
            return false;
        }
        float scale = getScale();
        // 最小缩放比例取minScale与初始缩放比例中的较小者
        final float minScale = this.minScale < fitScale ? this.minScale : fitScale;
        // The detector's factor is cumulative since the pinch began, so the target is factor times
        // the scale at pinch start, and the step applied is target / current. For example, base
        // 1.0, factor 1.5 and current 1.4 give a step of 1.5 / 1.4.
        final float newScale = detector.getScaleFactor() * baseScale;
        float factor = newScale / scale;
        // A target outside the range is ignored rather than clamped, so the image stays at the
        // last accepted scale.
        if (newScale >= minScale && newScale <= maxScale) {
            // 缩放
            ivMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            constrainMatrix();
            setImageMatrix(ivMatrix);
        }
        // Returning false keeps the detector measuring from the start of the pinch, which the
        // cumulative calculation above depends on.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Stores the reached scale so the next pinch's cumulative factor starts from here.
        baseScale = getScale();
    }

    public static float getScaleOf(ManipulatableImageView view) {
        return view.getScale();
    }

    public static float getFitScaleOf(ManipulatableImageView view) {
        return view.fitScale;
    }

    public static void constrainOf(ManipulatableImageView view) {
        view.constrainMatrix();
    }

    public static Matrix getImageMatrixOf(ManipulatableImageView view) {
        return view.ivMatrix;
    }

    public static float setBaseScaleOf(ManipulatableImageView view, float scale) {
        view.baseScale = scale;
        return scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 输入事件给GestureDetector，如果GestureDetector没有处理，则继续处理
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN: {
                //对于多点触摸，获得正确的索引，以便于获得正确的x,y坐标，第一次按下时索引为0.
                final int pointerIndex = MotionEventCompat.getActionIndex(event);
                final float x = MotionEventCompat.getX(event, pointerIndex);
                final float y = MotionEventCompat.getY(event, pointerIndex);
                lastTouchX = x;
                downX = x;
                lastTouchY = y;
                downY = y;
                activePointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                // Keeps parents from taking over the gesture while the image is touched; the MOVE
                // case gives control back when an edge would come inside the view.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                final float x = MotionEventCompat.getX(event, pointerIndex);
                final float y = MotionEventCompat.getY(event, pointerIndex);
                // No drag while a pinch is in progress or before the 5px threshold is passed.
                // lastTouch is still updated below on every move, so the first drag step is only
                // the last small movement, not the whole distance from the down point.
                if (!scaleDetector.isInProgress() && (Math.abs(x - downX) > 5 || Math.abs(y - downY) > 5)) {
                    final float dx = x - lastTouchX;
                    final float dy = y - lastTouchY;
                    float rectLeft = getMatrixRectF().left + dx;
                    float rectRight = getMatrixRectF().left + getMatrixRectF().width() + dx;
                    // 图片边缘将离开视图边界时，允许父控件拦截事件
                    if (rectLeft > 0 || rectRight < getWidth()) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    ivMatrix.postTranslate(dx, dy);
                    constrainMatrix();
                    setImageMatrix(ivMatrix);
                }
                lastTouchX = x;
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = MotionEventCompat.getActionIndex(event);
                final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                if (pointerId == activePointerId) {
                    // When the active pointer lifts, the other of the first two pointers takes
                    // over, and lastTouch is reset to its position so the image does not jump.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastTouchX = MotionEventCompat.getX(event, newPointerIndex);
                    lastTouchY = MotionEventCompat.getY(event, newPointerIndex);
                    activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
                }
                break;
            }
        }
        return scaleDetector.onTouchEvent(event);
    }
}
