/*
 * Lays out up to nine pictures with its own measuring rather than child layout params. setImages
 * brings the child ImageViews into line with the trimmed URL list, reusing existing ones, and then
 * asks for layout. onMeasure sizes either the single picture or equal square cells from the width
 * offered, and onLayout places children from their measured sizes. Both passes rely on the child
 * count equalling the list size, which setImages keeps.
 */
package com.belvitix.tsc.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvitix.tsc.activity.copywriting.CheckImgCopywritingActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.model.LazyHeaders;

/**
 * A copywriting's pictures in a list row: one picture at its own aspect (width w, height h of the
 * upload), four in a 2x2 grid, any other count in rows of three squares (at most nine). A tap
 * opens the large-image viewer at that picture.
 */
public class ImageViewGroupLayout extends ViewGroup {

    private static final int MAX_IMAGES = 9;

    private final List<String> urls = new ArrayList<>();
    private final int gap;
    private int copywritingId;
    private int authorId;
    private int imageWidth;
    private int imageHeight;

    public ImageViewGroupLayout(Context context) {
        this(context, null);
    }

    public ImageViewGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap between cells is fixed at 4 dp for the view's life.
        gap = DensityUtils.dpToPx(context, 4);
    }

    public void setImages(int copywritingId, int authorId, List<String> imageUrls, int width, int height) {
        this.copywritingId = copywritingId;
        this.authorId = authorId;
        this.imageWidth = width;
        this.imageHeight = height;
        urls.clear();
        if (imageUrls != null) {
            // A null list shows nothing; more than nine keeps the first nine.
            urls.addAll(imageUrls.subList(0, Math.min(MAX_IMAGES, imageUrls.size())));
        }
        // Children are trimmed from the end or added until the count matches, so rebinding a
        // recycled row reuses its views instead of rebuilding them.
        while (getChildCount() > urls.size()) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < urls.size()) {
            ImageView child = new ImageView(getContext());
            child.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(child);
        }
        for (int i = 0; i < urls.size(); i++) {
            ImageView child = (ImageView) getChildAt(i);
            final int index = i;
            // The ids are read from the fields at tap time, so the latest bind's ids are used;
            // only the index is fixed per child.
            child.setOnClickListener(v -> CheckImgCopywritingActivity.Companion.launch(
                    getContext(), this.copywritingId, this.authorId, index));
            Glide.with(this).load(new GlideUrl(urls.get(i), new LazyHeaders.Builder().addHeader("User-Agent", "android").build()))
                    .centerCrop().into(child);
        }
        requestLayout();
    }

    public void setData(int copywritingId, int authorId, List<String> imageUrls, int width, int height) {
        setImages(copywritingId, authorId, imageUrls, width, height);
    }

    private int columns() {
        return urls.size() == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int n = urls.size();
        int contentHeight = 0;
        if (n == 1) {
            // For example, with 900 px available, max is 600. A 1200 x 800 upload gets 600 x 400,
            // an 800 x 1200 one gets 400 x 600, and unknown sizes get a 600 square.
            int max = available * 2 / 3;
            int w = max, h = max;
            if (imageWidth > 0 && imageHeight > 0) {
                if (imageWidth >= imageHeight) {
                    h = max * imageHeight / imageWidth;
                } else {
                    w = max * imageWidth / imageHeight;
                }
            }
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            contentHeight = h;
        } else if (n > 1) {
            int cols = columns();
            // For example, 900 px with an 11 px gap and three columns gives (900 - 22) / 3 = 292
            // px cells.
            int cell = (available - gap * (cols - 1)) / cols;
            for (int i = 0; i < n; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
            // Rounds up: five pictures in three columns make two rows, 2 x 292 + 11 = 595 px tall.
            int rows = (n + cols - 1) / cols;
            contentHeight = rows * cell + (rows - 1) * gap;
        }
        // With no pictures only the padding is measured; the width is always the one offered.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // One column for a single picture keeps it at the top-left corner at its own size.
        int cols = urls.size() == 1 ? 1 : columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Positions come from padding and measured size, not from l and t, because children
            // are placed relative to this view.
            int left = getPaddingLeft() + (i % cols) * (w + gap);
            int top = getPaddingTop() + (i / cols) * (h + gap);
            child.layout(left, top, left + w, top + h);
        }
    }
}
