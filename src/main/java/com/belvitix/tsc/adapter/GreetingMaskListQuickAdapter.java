/*
 * Shows mask choices as square cells, about three per row. Each item is a drawable resource id.
 * The greeting_mask_null entry also shows a "clear" control, so picking it removes the mask.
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

public class GreetingMaskListQuickAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private Context context;
    private int itemWidth;

    public GreetingMaskListQuickAdapter(Context context, @Nullable List<Integer> data) {
        super(R.layout.item_greeting_mask, data);
        this.context = context;

        // 处理item宽度
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // The screen width minus 15dp padding on each side and two 10dp gaps, divided by 3. At
        // 1080px and density 3 this gives 310.
        this.itemWidth = (widthPixels - DensityUtils.dpToPx(this.context, 15F) * 2 - DensityUtils.dpToPx(this.context, 10F) * 2) / 3;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        // 处理item宽，显示3个左右
        ViewGroup.LayoutParams itemLP = new ViewGroup.LayoutParams(itemWidth, itemWidth);
        // Square params are set on every bind, so recycled cells keep the computed size.
        helper.itemView.setLayoutParams(itemLP);

        // 清除
        LinearLayout ll_clearMask = helper.getView(R.id.ll_clearMask);
        // The Integer is unboxed, so this compares resource id values; a null item would throw.
        if (item == R.drawable.greeting_mask_null)
        {
            ll_clearMask.setVisibility(View.VISIBLE);
        }
        else
        {
            ll_clearMask.setVisibility(View.GONE);
        }

        // 封面图
        ImageView iv_mask = helper.getView(R.id.iv_mask);
        // The resource id given to the last load call is the model that ends up loaded, with
        // center crop and 20px corners and no placeholder.
        Glide.with(context)
                .load("")
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(20)))
                .load(item)
                .into(iv_mask);
    }
}
