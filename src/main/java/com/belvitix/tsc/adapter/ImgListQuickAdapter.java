/*
 * Shows a list of image URL strings, loading each into a rounded, center-cropped thumbnail through
 * Glide with a User-Agent header.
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
import com.belvitix.tsc.R;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

/**
 * Each item is the image URL string itself, with no wrapping bean.
 */
public class ImgListQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private boolean enabled;

    public ImgListQuickAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_img, data);
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.viewIm);
        // A new GlideUrl is built on every bind; Glide's into() on a recycled ImageView cancels
        // that view's earlier request. CenterCrop runs before RoundedCorners, so the rounding
        // applies to the cropped image.
        GlideUrl glideUrl = new GlideUrl(item, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        // The 20 passed to RoundedCorners is used as is, while the header-background adapters pass 8dp
        // converted through dp2px.
        Glide.with(context).load(glideUrl).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(imageView);
    }
}
