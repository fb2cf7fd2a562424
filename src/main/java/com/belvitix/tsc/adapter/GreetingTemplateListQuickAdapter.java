/*
 * Shows greeting templates as 9:16 cells, about three per row. Each cell loads the item's small
 * image URL with a "android" User-Agent. The cell size is derived once from the screen width in
 * the constructor and set again on every bind so recycled cells keep it.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.GreetingTemplateItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class GreetingTemplateListQuickAdapter extends BaseQuickAdapter<GreetingTemplateItem, BaseViewHolder> {
    private Context context;
    private int itemWidth;

    public GreetingTemplateListQuickAdapter(Context context, @Nullable List<GreetingTemplateItem> data) {
        super(R.layout.item_greeting_template, data);
        this.context = context;

        // 处理item宽度
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // The screen width minus 15dp padding on each side and two 10dp gaps, divided by 3. At
        // 1080px and density 3 this gives 310.
        this.itemWidth = (widthPixels - DensityUtils.dpToPx(this.context, 15F) * 2 - DensityUtils.dpToPx(this.context, 10F) * 2) / 3;
    }

    @Override
    public void convert(BaseViewHolder helper, GreetingTemplateItem item) {
        // 处理item宽，显示3个左右
        ViewGroup.LayoutParams itemLP = new ViewGroup.LayoutParams(itemWidth, itemWidth/9 * 16);
        // Height is itemWidth / 9 * 16 with integer division first: 310 / 9 = 34, times 16 gives
        // 544.
        helper.itemView.setLayoutParams(itemLP);

        // 缩略图
        ImageView iv_template = helper.getView(R.id.iv_template);
        GlideUrl glideUrl = new GlideUrl(item.getUri_smallimage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        // CenterInside fits the whole thumbnail inside the cell without corner rounding; the topic
        // icon shows while loading.
        Glide.with(context)
                .load(glideUrl)
                .apply(new RequestOptions()
                        .transform(new CenterInside())
                )
                .placeholder(R.mipmap.app_icon_topic)
                .into(iv_template);
    }
}
