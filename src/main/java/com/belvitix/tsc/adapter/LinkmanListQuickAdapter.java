/*
 * Shows each UserMineHeaderBgItem's header_bg image in a rounded, center-cropped view, with the
 * app avatar as a placeholder while the image loads.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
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

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class LinkmanListQuickAdapter extends BaseQuickAdapter<UserMineHeaderBgItem, BaseViewHolder> {

    private Context context;
    private boolean enabled;

    public LinkmanListQuickAdapter(Context context, @Nullable List<UserMineHeaderBgItem> data) {
        super(R.layout.item_header_bg_mine, data);
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder helper, UserMineHeaderBgItem item) {
        ImageView imageView = (ImageView) helper.getView(R.id.view_headerBg);
        // MineHeaderBgListQuickAdapter uses the same layout, but this adapter sets no item size
        // and no selection overlay, and it passes 20 raw pixels to RoundedCorners.
        GlideUrl glideUrl = new GlideUrl(item.getHeader_bg(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        // The placeholder shows app_icon_avatar until the load finishes, which also covers the old
        // image in a recycled row.
        Glide.with(context).load(glideUrl)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(20)))
                .placeholder(R.mipmap.app_icon_avatar)
                .into(imageView);
    }
}
