/*
 * Shows greeting samples as tall 9:16 cards, sized so about two and a half fit across the screen,
 * which hints that the strip scrolls. Each card loads the item's small image URL with a "android"
 * User-Agent. The card size is computed once in the constructor and reapplied on every bind.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.GreetingTemplateItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class GreetingSampleListQuickAdapter extends BaseQuickAdapter<GreetingTemplateItem, BaseViewHolder> {
    private Context context;
    private int itemWidth;

    public GreetingSampleListQuickAdapter(Context context, @Nullable List<GreetingTemplateItem> data) {
        super(R.layout.item_greeting_sample, data);
        this.context = context;

        // 处理item宽度
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // Subtracts a single 15dp edge and two 10dp gaps, then divides by 2.5 and truncates. At
        // 1080px and density 3: (1080 - 45 - 60) / 2.5 = 390.
        this.itemWidth = (int) ((widthPixels - DensityUtils.dpToPx(this.context, 15F) - DensityUtils.dpToPx(this.context, 10F) * 2) / 2.5);
    }

    @Override
    public void convert(BaseViewHolder helper, GreetingTemplateItem item) {
        // 处理item宽，显示2.5个左右
        ViewGroup.LayoutParams itemLP = new ViewGroup.LayoutParams(itemWidth, itemWidth/9 * 16);
        // Height is itemWidth / 9 * 16 with integer division first: 390 / 9 = 43, times 16 gives
        // 688.
        helper.itemView.setLayoutParams(itemLP);

        // 缩略图
        ImageView iv_topicBg = helper.getView(R.id.iv_topicBg);
        GlideUrl glideUrl = new GlideUrl(item.getUri_smallimage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        // CenterInside keeps the whole image visible inside the card, then 10px corners are
        // rounded.
        Glide.with(context)
                .load(glideUrl)
                .apply(new RequestOptions()
                        .transform(new CenterInside(), new RoundedCorners(10))
                )
                .placeholder(R.mipmap.app_icon_topic)
                .into(iv_topicBg);
    }

    // 关键字
    private String keyword = "";

    /**
     * Stores the keyword only; convert does not read it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
