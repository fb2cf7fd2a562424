/*
 * Shows templates as 9:16 cells, about three per row, where each item is a layout resource id.
 * Each bind inflates that layout straight into the cell instead of loading an image.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import java.util.List;

public class GreetingTemplateListQuickAdapter2 extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private Context context;
    private int itemWidth;

    public GreetingTemplateListQuickAdapter2(Context context, @Nullable List<Integer> data) {
        super(R.layout.item_greeting_template2, data);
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
        ViewGroup.LayoutParams itemLP = new ViewGroup.LayoutParams(itemWidth, itemWidth/9 * 16);
        // Height is itemWidth / 9 * 16 with integer division first, so 310 gives 544.
        helper.itemView.setLayoutParams(itemLP);

        // 生成view
        ViewGroup cell = (ViewGroup) helper.itemView;
        // The recycled cell still holds the previous item's inflated layout; without clearing it,
        // layouts would stack inside the cell.
        cell.removeAllViews();
        // Passing true attaches the inflated layout to the cell as its child.
        LayoutInflater.from(context).inflate(item, cell, true);
    }
}
