/*
 * Renders a sectioned grid in which header entries show a title string and content entries show a
 * header background image from a UserHeaderBgItem. The constructor sizes content cells once, as
 * squares derived from the screen width. On each bind, convert applies that size, the
 * selected-state overlay and the Glide load.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.UserHeaderBgItem;
import com.solvatec.net.Entity.MySectionEntity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class HeaderBgSectionQuickAdapter extends BaseSectionQuickAdapter<MySectionEntity, BaseViewHolder> {

    private Context context;
    private int itemWidth;
    private int itemHeight;

    public HeaderBgSectionQuickAdapter(Context context, @Nullable List<MySectionEntity> data) {
        super(R.layout.item_header_bg_header,R.layout.item_header_bg_app, data);
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width left after 15dp margins on both sides and two 10dp gaps, split into three columns
        // with the remainder dropped. If dp2px gives 45 and 30, a 1080px screen yields (1080 - 90
        // - 60) / 3 = 310px.
        this.itemWidth = (metrics.widthPixels - DensityUtils.dp2px(this.context, 15.0F) * 2 - DensityUtils.dp2px(this.context, 10.0F) * 2) / 3;
        this.itemHeight =  itemWidth;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MySectionEntity item) {
        // Fresh square params replace whatever the layout file set on the item view.
        ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(itemWidth, itemHeight);
        helper.itemView.setLayoutParams(itemParams);

        // Content entries must carry a UserHeaderBgItem; any other object throws
        // ClassCastException.
        UserHeaderBgItem data = (UserHeaderBgItem) item.getObject();
        // Both branches set the tick visibility and the foreground, so a recycled cell never keeps
        // the previous item's selected look.
        if (data.isSelected()) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
            Drawable drawable = context.getDrawable(R.drawable.background_black_semi_trans_radius08dp);
            helper.getView(R.id.view_headerBgApp).setForeground(drawable);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
            helper.getView(R.id.view_headerBgApp).setForeground(null);
        }

        ImageView imageView = helper.getView(R.id.view_headerBgApp);
        GlideUrl glideUrl = new GlideUrl(data.getHeader_bg(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        Glide.with(context).load(glideUrl).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, 8.0F)))).into(imageView);
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull MySectionEntity item) {
        // A header whose object is not a String leaves the title text that the recycled view last
        // showed.
        if (item.getObject() instanceof String) {
            helper.setText(R.id.header_bg_title, (String) item.getObject());
        }
    }
}
