/*
 * Shows greeting illustrations in 3:4 cells, about three per row, each loaded from the item's
 * small image URL. An item whose URI equals a fixed sentinel string is drawn as a camera entry
 * instead of an image, so the data list can carry that action as an ordinary element.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class GreetingIllustrationListQuickAdapter extends BaseQuickAdapter<GreetingTemplateItem, BaseViewHolder> {
    private Context context;
    private int itemWidth;

    public GreetingIllustrationListQuickAdapter(Context context, @Nullable List<GreetingTemplateItem> data) {
        super(R.layout.item_greeting_illustration, data);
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
        ViewGroup.LayoutParams itemLP = new ViewGroup.LayoutParams(itemWidth, itemWidth/3 * 4);
        // Height is itemWidth / 3 * 4 with integer division first: 310 / 3 = 103, times 4 gives
        // 412.
        helper.itemView.setLayoutParams(itemLP);

        // 封面图
        ImageView iv_illustration = helper.getView(R.id.iv_illustration);
        LinearLayout ll_camera = helper.getView(R.id.ll_camera);
        // Only an exact match of this sentinel shows the camera cell. A null URI would throw on
        // equals.
        if (item.getUri_smallimage().equals("FAKEURI20220620"))
        {
            ll_camera.setVisibility(View.VISIBLE);
            iv_illustration.setVisibility(View.GONE);
        }
        else
        {
            // Both views are set on each path because recycled cells may still hold the other
            // state.
            iv_illustration.setVisibility(View.VISIBLE);
            ll_camera.setVisibility(View.GONE);
            // The image request sends a User-Agent of "android", is center-cropped with 20px
            // corners, and shows the topic icon while loading.
            GlideUrl glideUrl = new GlideUrl(item.getUri_smallimage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
            Glide.with(context)
                    .load(glideUrl)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(20))
                    )
                    .placeholder(R.mipmap.app_icon_topic)
                    .into(iv_illustration);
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
