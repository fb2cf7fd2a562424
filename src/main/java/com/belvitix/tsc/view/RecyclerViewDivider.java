/*
 * Item decoration that reserves space after each list item and draws a line there, using either a
 * drawable (the theme's listDivider or a given resource) or a solid paint rectangle.
 * getItemOffsets and onDraw both branch on orientation. For VERTICAL, each item gets dividerSize
 * px on its right, and a line spanning the padded height is drawn there. Otherwise each item gets
 * that space below, and the line spans the padded width minus the margins. Every constructor
 * starts from the theme divider and a size of 2, then overrides the size, the drawable or the
 * paint.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private int orientation;
    /**
     * Only listDivider is requested, so it is read from index 0 of the TypedArray below.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;
    private Paint paint;
    private int dividerSize;
    private int marginLeft = 0;
    private int marginRight = 0;

    public RecyclerViewDivider(Context context, int orientation) {
        // Default thickness of 2 px, used while the theme drawable is kept.
        this.dividerSize = 2;
        //初始化
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        } else {
            this.orientation = orientation;
            TypedArray array = context.obtainStyledAttributes(ATTRS);
            divider = array.getDrawable(0);
            // TypedArray is a pooled resource, so it is recycled right after the drawable is read.
            array.recycle();
        }
    }

    public RecyclerViewDivider(Context context, int orientation, int resid) {
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, resid);
        // Line thickness follows the drawable's own intrinsic height.
        dividerSize = divider.getIntrinsicHeight();
    }

    public RecyclerViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        // The theme divider set by the base constructor stays in place, so if the theme supplies
        // one, it is drawn too, beneath the paint rectangle at the same bounds.
        this(context, orientation);

        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }
    public RecyclerViewDivider(Context context, int orientation,int marginLeft ,int marginRight ,int dividerSize, int dividerColor) {
        this(context, orientation);
        // Margins are used only by drawHorizontal; drawVertical ignores them.
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 画横线
     *
     * @param c
     * @param parent
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Example: parent width 1080, no padding, margins 16 and 16 give a line from 16 to 1064.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getMeasuredWidth() - parent.getPaddingRight() - marginRight;
        int childSize = parent.getChildCount();
        // Stops one short, so no line follows the last attached child, and with 0 or 1 children
        // nothing is drawn; offsets are still reserved for every item.
        for (int i = 0; i < childSize - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // With a zero bottom margin, this is the top edge of the gap reserved below the child.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * 画竖线
     *
     * @param c
     * @param parent
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        // Lines span the full padded height.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + layoutParams.rightMargin;
            //这个地方边框的宽度固定！
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                // Both the drawable and the paint can draw for the same child when both are set.
                c.drawRect(left, top, right, bottom, paint);
            }

        }
    }

    /**
     * 设置条目的偏移量
     *
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item reserves dividerSize pixels where its line is drawn: at its right for VERTICAL,
        // at its bottom for HORIZONTAL.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    /**
     * 重写onDraw
     *
     * @param c
     * @param parent
     * @param state
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // 画线
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }
}
