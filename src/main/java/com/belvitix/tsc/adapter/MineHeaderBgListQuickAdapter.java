/*
 * Shows selectable header backgrounds in three-column square cells. The cell side is computed once
 * from the screen width, and each bind applies it along with the selected overlay and a Glide
 * load. Selection is read from each item's isSelected, so the caller updates that flag and rebinds
 * to move the highlight.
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
import com.solvatec.net.Bean.UserMineHeaderBgItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class MineHeaderBgListQuickAdapter extends BaseQuickAdapter<UserMineHeaderBgItem, BaseViewHolder> {

    private Context context;
    private boolean enabled;
    private int itemWidth;

    public MineHeaderBgListQuickAdapter(Context context, @Nullable List<UserMineHeaderBgItem> data) {
        super(R.layout.item_header_bg_mine, data);
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Same formula as the sectioned header adapter: screen width minus two 15dp margins and
        // two 10dp gaps, divided by three with the remainder dropped. If dp2px gives 45 and 30, a
        // 1080px screen yields 310px.
        this.itemWidth = (metrics.widthPixels - DensityUtils.dp2px(this.context, 15.0F) * 2 - DensityUtils.dp2px(this.context, 10.0F) * 2) / 3;

    }

    @Override
    public void convert(BaseViewHolder helper, UserMineHeaderBgItem item) {

        // Width is used for both sides, so every cell is square.
        ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(itemWidth, itemWidth);
        helper.itemView.setLayoutParams(itemParams);

        // Both branches reset the tick and the foreground, so a recycled cell never keeps a stale
        // highlight.
        if (item.isSelected()) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
            Drawable drawable = context.getDrawable(R.drawable.background_black_semi_trans_radius08dp);
            helper.getView(R.id.view_headerBg).setForeground(drawable);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
            helper.getView(R.id.view_headerBg).setForeground(null);
        }


        ImageView imageView = (ImageView) helper.getView(R.id.view_headerBg);
        GlideUrl glideUrl = new GlideUrl(item.getHeader_bg(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        // The 8dp radius goes through dp2px, so it scales with density, unlike the raw 20 in the
        // list adapters; the avatar placeholder shows until the image arrives.
        Glide.with(context).load(glideUrl)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, 8.0F))))
                .placeholder(R.mipmap.app_icon_avatar)
                .into(imageView);
    }
}
