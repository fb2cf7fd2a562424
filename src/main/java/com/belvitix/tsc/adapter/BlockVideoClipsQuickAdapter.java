/*
 * Binds material cards. The card width comes from the screen width and the height is 1.3 times the
 * width. The image view is given that same size, and Glide decodes the picture at exactly that
 * size before centre-cropping it and rounding its corners. Each card also shows the item name and
 * its thumb count.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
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
import com.solvatec.net.Bean.GoodBeanItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

/**
 * 区块 --- 素材列表
 */
public class BlockVideoClipsQuickAdapter extends BaseQuickAdapter<GoodBeanItem, BaseViewHolder> {
    private Context context;
    private int cardWidth;

    public BlockVideoClipsQuickAdapter(Context context, @Nullable List<GoodBeanItem> data) {
        super( R.layout.item_synth_block_video_clip, data);
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Card width is the screen width minus 15dp and 10dp, divided by 1.8. Example: 1080px at
        // density 3 gives 1005 / 1.8 = 558px after truncation.
        cardWidth = (int) ((dm.widthPixels - DensityUtils.dpToPx(this.context, 15)- DensityUtils.dpToPx(this.context, 10))/1.8);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GoodBeanItem item) {
        // Card height is 1.3 times the width. Example: 558px gives 725px.
        ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(cardWidth, (int) (cardWidth * 1.3));
        baseViewHolder.itemView.setLayoutParams(itemParams);

        baseViewHolder.setText(R.id.viewName, item.getName());
        // Joining the count onto an empty string makes it text. Passing the bare int would pick
        // the overload that reads it as a string resource id.
        baseViewHolder.setText(R.id.thumb, ""+item.getThumb());

        ImageView viewIm = baseViewHolder.getView(R.id.viewIm);
        ViewGroup.LayoutParams imageParams = viewIm.getLayoutParams();
        int imageWidth = cardWidth;
        int imageHeight = (int) (imageWidth * 1.3);
        imageParams.width = imageWidth;
        imageParams.height = imageHeight;
        viewIm.setLayoutParams(imageParams);
        GlideUrl header = new GlideUrl(item.getImage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        // override makes Glide decode at exactly the view size. RoundedCorners takes pixels, so
        // the 10 here is 10px, not a dp value as in the other adapters.
        Glide.with(context).load(header).override(imageWidth, imageHeight)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(10)))
                .into(viewIm);
    }
}
