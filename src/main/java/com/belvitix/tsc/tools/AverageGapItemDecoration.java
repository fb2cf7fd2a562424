/*
 * Spreads the gaps as per-item offsets, which RecyclerView asks for on each child; the dp values
 * are turned into pixels with the screen density on every call. Grid and staggered layouts share
 * one formula keyed on the item's span column, a horizontal linear list has its own branch, and
 * any other layout counts as one column. Only the first row has no top gap, and no item gets a
 * bottom offset.
 */
package com.belvitix.tsc.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps for grid, staggered and linear lists (values in dp): horizontalGap between columns,
 * verticalGap between rows, edgeGap at the outer left and right (start and end of a horizontal
 * list). In a grid every cell keeps the same width.
 */
public class AverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final float horizontalGap;
    private final float verticalGap;
    private final float edgeGap;

    public AverageGapItemDecoration(float horizontalGap, float verticalGap, float edgeGap) {
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
        this.edgeGap = edgeGap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        float h = horizontalGap * density;
        float v = verticalGap * density;
        float edge = edgeGap * density;
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position, so it gets no offset from
        // here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();

        int spanCount = 1;
        int column = 0;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            spanCount = grid.getSpanCount();
            column = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
        } else if (lm instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
            // The first item gets edge on its left and the rest get h; only the last item gets
            // edge on its right.
            outRect.set(Math.round(position == 0 ? edge : h), 0, Math.round(position == count - 1 ? edge : 0), 0);
            return;
        }

        // Each cell takes an equal share of the row's gaps; neighbours' shares add up to h.
        float share = (2 * edge + (spanCount - 1) * h) / spanCount;
        // For example, 3 columns with h 10 and edge 16 px give share = (32 + 20) / 3 ≈ 17.33.
        // Column 0 gets 16 left and 1.33 right, column 1 gets 8.67 and 8.67, and column 2 gets
        // 1.33 and 16. Every cell gives up 17.33, and 1.33 + 8.67 = 10.
        float left = edge + column * (h - share);
        float right = share - left;
        int top = position < spanCount ? 0 : Math.round(v);
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            // Grid rows are counted by span group, so when wide items leave fewer than spanCount
            // items in the first row, the second row still gets its top gap.
            top = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0 ? 0 : Math.round(v);
        }
        outRect.set(Math.round(left), top, Math.round(right), 0);
    }
}
