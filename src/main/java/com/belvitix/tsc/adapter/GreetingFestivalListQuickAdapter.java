/*
 * Shows festival overlay choices, about six per row. Each item is itself a drawable resource id
 * that Glide loads directly. The entry equal to greeting_mask_null also shows a "clear" control,
 * so the list doubles as the way to remove an overlay.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import java.util.List;

public class GreetingFestivalListQuickAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private Context context;
    private int itemWidth;

    public GreetingFestivalListQuickAdapter(Context context, @Nullable List<Integer> data) {
        super(R.layout.item_greeting_festival, data);
        this.context = context;

        // 处理item宽度
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // The screen width minus 15dp padding on each side and five 10dp gaps, split six ways. At
        // 1080px and density 3: (1080 - 90 - 150) / 6 = 140.
        this.itemWidth = (widthPixels - DensityUtils.dpToPx(this.context, 15F) * 2 - DensityUtils.dpToPx(this.context, 10F) * 5) / 6;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        // 处理item宽，显示6个左右
        ViewGroup.LayoutParams itemLP = new ViewGroup.LayoutParams(itemWidth, itemWidth/6 * 13);
        // Height is itemWidth / 6 * 13 with integer division first: 140 / 6 = 23, times 13 gives
        // 299, roughly a 6:13 cell.
        helper.itemView.setLayoutParams(itemLP);

        // 清除
        LinearLayout ll_clearFestival = helper.getView(R.id.ll_clearFestival);
        // The Integer is unboxed for the comparison, so this compares resource id values. A null
        // item would throw here.
        if (item == R.drawable.greeting_mask_null)
        {
            ll_clearFestival.setVisibility(View.VISIBLE);
        }
        else
        {
            ll_clearFestival.setVisibility(View.GONE);
        }

        // 封面图
        ImageView iv_festival = helper.getView(R.id.iv_festival);
        // The resource id itself is the Glide model; it is center-cropped, given 20px corners, and
        // shows the empty placeholder while loading.
        Glide.with(context)
                .load(item)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(20)))
                .placeholder(R.mipmap.empty)
                .into(iv_festival);
    }
}
