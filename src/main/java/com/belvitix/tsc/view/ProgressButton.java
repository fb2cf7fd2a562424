/*
 * A button whose look tracks progress. setProgress swaps in a plain progress background, and
 * onDraw paints a fill from the left whose width is the progress share of the button width, inset
 * by the border. When progress reaches the maximum, the styled background returns and the button
 * is marked finished. After that, setProgress is ignored until reset. Colors, radius, border and
 * range come from XML attributes, with resource colors and field values as defaults.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.belvitix.tsc.R;


public class ProgressButton extends AppCompatButton {
    private GradientDrawable progressDrawable;
    private GradientDrawable fillDrawable;
    private GradientDrawable backgroundDrawable;

    /**
     * Shared by all three drawables; the fill uses it less borderWidth so its curve sits inside
     * the border.
     */
    private float cornerRadius = 0.0F;
    private float borderWidth = 0.0F;
    private int progress;
    private int maxProgress = 100;
    private int minProgress = 0;

    /**
     * Set once onDraw sees progress equal to maxProgress; while it is set, setProgress does
     * nothing and the fill is not drawn.
     */
    private boolean finished;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        progressDrawable = new GradientDrawable();
        fillDrawable = new GradientDrawable();
        backgroundDrawable = new GradientDrawable();

        int backgroundColor = getResources().getColor(R.color.colorAccent);
        int fillColor = getResources().getColor(R.color.blue);
        int progressColor = getResources().getColor(R.color.blue);

        // Each attribute falls back to the value already held, so missing XML attributes leave the
        // colors above and the field defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        try {
            borderWidth = a.getDimension(R.styleable.ProgressButton_pb7BorderWidth, borderWidth);
            cornerRadius = a.getDimension(R.styleable.ProgressButton_pb1CornerRadius, cornerRadius);
            backgroundColor = a.getColor(R.styleable.ProgressButton_pb0BackgroundColor, backgroundColor);
            backgroundDrawable.setColor(backgroundColor);
            progressColor = a.getColor(R.styleable.ProgressButton_pb5ProgressColor, progressColor);
            progressDrawable.setColor(progressColor);
            fillColor = a.getColor(R.styleable.ProgressButton_pb6FillColor, fillColor);
            fillDrawable.setColor(fillColor);
            progress = a.getInteger(R.styleable.ProgressButton_pb4Progress, progress);
            minProgress = a.getInteger(R.styleable.ProgressButton_pb3MinProgress, minProgress);
            maxProgress = a.getInteger(R.styleable.ProgressButton_pb2MaxProgress, maxProgress);
        } finally {
            a.recycle();
        }

        backgroundDrawable.setCornerRadius(cornerRadius);
        progressDrawable.setCornerRadius(cornerRadius);
        fillDrawable.setCornerRadius(cornerRadius - borderWidth);

        // Starts on the styled background; setProgress switches to progressDrawable while progress
        // runs.
        setBackgroundDrawable(backgroundDrawable);
        finished = false;
    }

    public void reset() {
        finished = false;
        // Clears finished so setProgress is accepted again; it neither redraws nor changes the
        // background.
        progress = minProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Fill is drawn only for progress strictly above min and up to max; this range is empty
        // when max equals min, so the division below never divides by zero.
        if (progress > minProgress && progress <= maxProgress) {
            if (!finished) {
                float width = getMeasuredWidth();
                // Share of the width: with min 0, max 100 and progress 25, a 400 wide button gives
                // 100.
                width = ((float) (progress - minProgress) / (maxProgress - minProgress)) * width;
                //针对于radius的适配
                float min = cornerRadius * 2f;
                // The fill is at least twice the radius so its rounded ends fit: with radius 20, a
                // share of 100 stays 100 and a share of 30 becomes 40.
                width = width < min ? min : width;

                // Inset by borderWidth on every side so the background shows around the fill.
                fillDrawable.setBounds((int) borderWidth, (int) borderWidth, (int) (width - borderWidth), getMeasuredHeight() - (int) borderWidth);
                fillDrawable.draw(canvas);

                // On reaching max, the button goes back to backgroundDrawable and stops drawing
                // the fill on later frames.
                if (progress == maxProgress) {
                    setBackgroundDrawable(backgroundDrawable);
                    finished = true;
                }
            }
        }

        // Text is drawn after the fill so it stays on top.
        super.onDraw(canvas);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    public int getProgress() {
        return progress;
    }

    public void setMaxProgress(int mp) {
        this.maxProgress = mp;
    }

    public void setMinProgress(int mp) {
        this.minProgress = mp;
    }

    public void setProgress(int progress) {
        if (!finished) {
            this.progress = progress;
            // Each accepted update shows progressDrawable and redraws; values outside min..max are
            // stored but draw no fill.
            setBackgroundDrawable(progressDrawable);
            invalidate();
        }
    }
}
