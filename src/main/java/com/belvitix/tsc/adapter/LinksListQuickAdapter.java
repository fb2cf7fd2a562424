/*
 * Lists VideoLink entries with a description, a thumbnail and a selected or unselected marker.
 * viewShow is registered as a child-click view, so the host receives taps on it through the base
 * adapter's child click listener.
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
import com.solvatec.net.Bean.VideoLink;
import com.belvitix.tsc.R;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class LinksListQuickAdapter extends BaseQuickAdapter<VideoLink, BaseViewHolder> {

    private Context context;

    public LinksListQuickAdapter(Context context, @Nullable List<VideoLink> data) {
        super(R.layout.item_good_links, data);
        this.context = context;
        // Registering in the constructor means a child click listener set on this adapter at any
        // later point receives viewShow taps.
        addChildClickViewIds(R.id.viewShow);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoLink item) {
        helper.setText(R.id.videoName1, item.getDesc());

        ImageView imageView = (ImageView) helper.getView(R.id.viewIm1);

        ImageView imageSelect = (ImageView) helper.getView(R.id.viewImSelect);
        // Both states set a drawable, so a recycled row never keeps the previous item's marker; a
        // change to isSelect shows only after that row is rebound.
        imageSelect.setImageDrawable(item.isSelect() ? context.getDrawable(R.mipmap.item_ed) : context.getDrawable(R.mipmap.item_un));

        // The thumbnail request sends the User-Agent header, and 20 goes to RoundedCorners unconverted.
        GlideUrl glideUrl = new GlideUrl(item.getImg_url(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        Glide.with(context).load(glideUrl).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(imageView);


    }
}
