/*
 * Shows greeting background choices as square cells, about three per row. Each cell loads the
 * template's small image URL. When that URL is empty, it loads a bundled drawable instead, chosen
 * from the template key by getBackgroundRes. The cell size is computed once in the constructor
 * from the screen width and reused on every bind.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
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
import com.solvatec.net.Bean.GreetingTemplateItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class GreetingBackgroundListQuickAdapter extends BaseQuickAdapter<GreetingTemplateItem, BaseViewHolder> {
    private Context context;
    private int itemWidth;

    public GreetingBackgroundListQuickAdapter(Context context, @Nullable List<GreetingTemplateItem> data) {
        super(R.layout.item_greeting_bg, data);
        this.context = context;

        // 处理item宽度
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // The screen width minus 15dp padding on each side and two 10dp gaps, split three ways. At
        // 1080px and density 3: (1080 - 90 - 60) / 3 = 310.
        this.itemWidth = (widthPixels - DensityUtils.dpToPx(this.context, 15F) * 2 - DensityUtils.dpToPx(this.context, 10F) * 2) / 3;
    }

    /**
     * Maps a template key to a bundled background drawable id. Both 0 and any key not listed
     * return 0.
     */
    public static int getBackgroundRes(int intBg) {
        if (intBg == 0)
        {
            return 0;
        }
        else
        switch (intBg)
        {
            case 16777216:
                return R.drawable.greeting_background_white;
            case 150994944:
                return R.drawable.greeting_background_purple;
            case 134217728:
                return R.drawable.greeting_background_red_pure;
            case 100663296:
                return R.drawable.greeting_background_orange;
            case 83886080:
                return R.drawable.greeting_background_yellow;
            case 67108864:
                return R.drawable.greeting_background_blue;
            case 50331648:
                return R.drawable.greeting_background_cyan;
            case 33554432:
                return R.drawable.greeting_background_gray;
            case 167772160:
                return R.drawable.greeting_background_purple_deep;
            case 117440512:
                return R.drawable.greeting_background_red;
            default:
                return 0;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, GreetingTemplateItem item) {
        // 处理item宽，显示3个左右
        ViewGroup.LayoutParams itemLP = new ViewGroup.LayoutParams(itemWidth, itemWidth);
        // Fresh square layout params are set on every bind, so each recycled cell keeps the
        // computed size.
        helper.itemView.setLayoutParams(itemLP);

        // 封面图
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        // The small image URI must be non-null for equals to run. The local drawable is
        // center-cropped and then given 20px rounded corners; the remote image is only rounded.
        if (item.getUri_smallimage().equals(""))
        {
            Glide.with(context)
                    .load(getBackgroundRes(item.getTpl_key()))
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(20)))
                    .placeholder(R.mipmap.empty)
                    .into(iv_bg);
        }
        else
        {
            // The remote request sends a User-Agent of "android" through LazyHeaders.
            GlideUrl glideUrl = new GlideUrl(item.getUri_smallimage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
            Glide.with(context)
                    .load(glideUrl)
                    .apply(new RequestOptions()
                            .transform(new RoundedCorners(20)))
                    .placeholder(R.mipmap.empty)
                    .into(iv_bg);
        }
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
