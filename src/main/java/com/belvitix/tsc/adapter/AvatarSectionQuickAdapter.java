/*
 * Builds a sectioned avatar picker. Header rows show a section title, and item rows are square
 * cells laid out four across. The constructor works out the cell side from the screen width. For
 * each avatar, convert sizes the cell, shows or hides the selected overlay and tick, and loads the
 * thumbnail, falling back to the full avatar. The corner radius is half the cell width, so each
 * avatar is drawn as a circle.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.UserAvatarItem;
import com.solvatec.net.Entity.MySectionEntity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

/**
 * 自定义分栏头的列表适配器
 */
public class AvatarSectionQuickAdapter extends BaseSectionQuickAdapter<MySectionEntity, BaseViewHolder> {
    private Context context;
    private int itemWidth;
    private int itemHeight;

    public AvatarSectionQuickAdapter(Context context, List<MySectionEntity> data) {
        super(R.layout.item_header_bg_header, R.layout.item_header_bg_app, data);
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Cell width is the screen width minus 15dp padding on each side and three 20dp gaps,
        // split four ways. Example: 1080px at density 3 gives (1080 - 90 - 180) / 4 = 202px.
        itemWidth = (dm.widthPixels - DensityUtils.dpToPx(this.context, 15) * 2
                - DensityUtils.dpToPx(this.context, 20) * 3) / 4;
        itemHeight = itemWidth;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MySectionEntity item) {
        ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(itemWidth, itemHeight);
        helper.itemView.setLayoutParams(itemParams);
        // Only item rows reach convert, and their object must be a UserAvatarItem or the cast
        // fails. Header rows go to convertHeader instead.
        UserAvatarItem data = (UserAvatarItem) item.getObject();
        if (data.isSelected()) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
            Drawable foreground = context.getDrawable(R.drawable.background_black_semi_trans_radius08dp);
            helper.getView(R.id.view_headerBgApp).setForeground(foreground);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
            helper.getView(R.id.view_headerBgApp).setForeground(null);
        }
        ImageView headerBgApp = helper.getView(R.id.view_headerBgApp);
        String headerThumb = data.getThumbnail();
        // The thumbnail must be non-null. An empty value or the text "null" falls back to
        // getAvatar, which is loaded without any emptiness check.
        if (headerThumb.equals("") || headerThumb.equals("null")) {
            headerThumb = data.getAvatar();
        }
        GlideUrl headerUrl = new GlideUrl(headerThumb, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        Glide.with(context).load(headerUrl).apply(new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(itemWidth / 2))).into(headerBgApp);
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull MySectionEntity item) {
        // If the header object is not a String, the title view keeps whatever text it had before.
        if (item.getObject() instanceof String) {
            helper.setText(R.id.header_bg_title, (String) item.getObject());
        }
    }
}
