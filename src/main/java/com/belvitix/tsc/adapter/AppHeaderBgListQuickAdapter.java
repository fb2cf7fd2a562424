/*
 * Binds header background choices into a three-column grid of square cells. The constructor works
 * out the cell size once from the screen width. For each cell, convert sets that size, shows or
 * hides the selected overlay and tick, and loads the background with Glide using an android
 * User-Agent header, centre-cropped with 8dp rounded corners.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.UserAppHeaderBgItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class AppHeaderBgListQuickAdapter extends BaseQuickAdapter<UserAppHeaderBgItem, BaseViewHolder> {
    private Context context;
    private boolean checked;
    private int itemSize;
    public AppHeaderBgListQuickAdapter(Context context, @Nullable List<UserAppHeaderBgItem> data) {
        super(R.layout.item_header_bg_app, data);
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Cell size is the screen width minus 15dp padding on each side and two 10dp gaps, split
        // three ways. Example: width 1080px at density 3 gives (1080 - 90 - 60) / 3 = 310px.
        itemSize = (dm.widthPixels - DensityUtils.dpToPx(this.context, 15) * 2 - DensityUtils.dpToPx(this.context, 10) * 2) / 3;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserAppHeaderBgItem item) {
        // Fresh layout params on every bind force each recycled cell back to the square size.
        ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(itemSize, itemSize);
        baseViewHolder.itemView.setLayoutParams(itemParams);
        // Both branches set the tick and the foreground, because a recycled holder may still carry
        // the other state from its last item.
        if (item.isSelected()) {
            baseViewHolder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
            Drawable foreground = context.getDrawable(R.drawable.background_black_semi_trans_radius08dp);
            baseViewHolder.getView(R.id.view_headerBgApp).setForeground(foreground);
        } else {
            baseViewHolder.getView(R.id.iv_select).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.view_headerBgApp).setForeground(null);
        }
        ImageView headerBgApp = baseViewHolder.getView(R.id.view_headerBgApp);
        // A null or empty URL skips the image load.
        if (!(item.getHeader_bg() == null || item.getHeader_bg().equals(""))) {
            GlideUrl headerUrl = new GlideUrl(item.getHeader_bg(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
            Glide.with(context).load(headerUrl).apply(new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(context, 8)))).into(headerBgApp);
        }
    }
}
