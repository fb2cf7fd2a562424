/*
 * Draws a bitmap and sweeps a slanted band of color across it, coloring the band only where the
 * bitmap has pixels. setBitmap or setDrawable supplies the image. onMeasure reads it for AT_MOST
 * sizes, and onDraw stretches it into the bounds set by onSizeChanged, so one of the two setters
 * must be called before the view is measured. start creates the animator whose updates set
 * progress and redraw, and attaching or detaching the view restarts or cancels it.
 */
package com.belvitix.tsc.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brameza.core.view.AnimatorUtils;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.BitmapUtils3;
import com.belvitix.tsc.tools.DensityUtils;

/**
 * 渲染文字
 */
public class LoadingText extends View
{

    /**
     * 画笔
     */
    private Paint paint = new Paint();

    /**
     * 设置的进度
     */
    private float progress;

    /**
     * 图片
     */
    private Bitmap bitmap;

    /**
     * 图片绘制区域
     */
    private RectF bounds;

    /**
     * 渲染
     */
    private Xfermode xfermode;

    /**
     * 过度
     */
    private RectF shimmerRect = new RectF();

    /**
     * 过度渲染宽度
     */
    private float shimmerWidth = DensityUtils.dp2px(getContext(), 8.0F);

    /**
     * 混合模式
     */
    private PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;

    /**
     * 动画
     */
    private ValueAnimator animator;
    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public LoadingText(@NonNull Context context)
    {
        super(context);
        initXfermode();
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public LoadingText(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initXfermode();
    }

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param attrs        属性集
     * @param defStyleAttr 默认样式属性
     */
    public LoadingText(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initXfermode();
    }

    /**
     * 初始化方法
     */
    private void initXfermode()
    {
        // SRC_IN keeps what is drawn next only where the layer already has pixels, in the new
        // color, which confines the band to the image.
        xfermode = new PorterDuffXfermode(mode);
    }
    /**
     * 开始执行动画
     */
    private void startAnimation()
    {
        // The animator is kept in a field, and a previous one is cancelled before a new one starts.
        // progress is read as a Float from the {0, 1} range.
        if (animator != null)
        {
            animator.cancel();
        }
        animator = AnimatorUtils.createFloatAnimator(new float[]{0f, 1f}, 1300L, ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                // Each update stores the animated value and redraws, so onDraw positions the band
                // from the latest progress.
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * 开始动画
     */
    public void start()
    {
        startAnimation();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Resumes only an animator that start() has created; before start() the view stays still
        // with progress 0.
        if (animator != null && !animator.isStarted())
        {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if (animator != null)
        {
            // Cancelled on detach so the listener stops invalidating a view that is off screen;
            // onAttachedToWindow starts it again.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }


    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // 新建图层，绘制结束后恢复
        int sc = canvas.saveLayer(bounds, paint, Canvas.ALL_SAVE_FLAG);

        // The bitmap goes into an offscreen layer limited to bounds, so the SRC_IN rectangle
        // blends with the bitmap alone and not with what lies beneath the view.
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        // 画图片
        canvas.drawBitmap(bitmap, null, bounds, paint);

        // 渲染
        paint.setXfermode(xfermode);

        // 在中间画一个 过滤渲染的过度效果
        paint.setColor(getResources().getColor(R.color.colorTextd4));
        // The band's left edge is at progress*(w+h) - h; for a 200 x 40 view it sits at -40 at
        // progress 0, at 80 at 0.5 and at 200 at 1, so it enters from the left and leaves on the
        // right.
        paint.setStyle(Paint.Style.FILL);
        // 偏移动画位置
        shimmerRect.set(progress * (getWidth() + getHeight()) - getHeight(), 0,
                progress * (getWidth() + getHeight()) - getHeight() + shimmerWidth, getHeight());
        // 倾斜画布
        canvas.skew(0.5f, 0);
        // The skew moves each point right by half its y, so the band leans, with its bottom h/2
        // further right than its top; restoreToCount undoes the skew and composites the layer.
        canvas.drawRect(shimmerRect, paint);
        // 取消渲染模式
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
    }
    /**
     * 宽高为 AT_MOST 时使用图片的尺寸
     *
     * @param widthMeasureSpec  宽度相关信息
     * @param heightMeasureSpec 高度相关信息
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 拿到宽模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 拿到高模式
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST takes the bitmap's pixel size without checking the spec limit; other modes take
        // the spec size.
        setMeasuredDimension(widthMode == MeasureSpec.AT_MOST ? bitmap.getWidth() : widthSize,
                heightMode == MeasureSpec.AT_MOST ? bitmap.getHeight() : heightSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // bounds follows the current size, so the bitmap is stretched to fill the whole view.
        super.onSizeChanged(w, h, oldw, oldh);
        // 图片绘制区域 left top right bottom
        bounds = new RectF(0, 0, getWidth(), getHeight());
    }
    /**
     * 设置bitmap
     *
     * @param resId
     */
    public void setBitmap(int resId)
    {
        // Replaces the bitmap without remeasuring or redrawing; the new image shows at the next
        // layout or frame.
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    /**
     * 设置drawable
     *
     * @param drawable
     */
    public void setDrawable(Drawable drawable)
    {
        bitmap = BitmapUtils3.instance.drawableToBitmap(drawable);
    }
}
