/*
 * Feeds a vertical tab layout through the VerticalTabAdapter base class, with one tab per greeting
 * category. Each tab is titled with the category name at text size 15 and uses the same color
 * resource for every position. No tab has a badge or icon. The category list is kept by reference,
 * so positions must stay within its current size.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;

import com.solvatec.net.Bean.GreetingCateItemBean;
import com.belvitix.tsc.R;
import com.belvitix.tsc.view.verticaltablayout.VerticalTabAdapter;
import com.belvitix.tsc.view.verticaltablayout.VerticalTabModel;

import java.util.List;

public class GreetingCateTabAdapter extends VerticalTabAdapter {
    private final Context context;
    private final List<GreetingCateItemBean> categories;

    public GreetingCateTabAdapter(Context context, List<GreetingCateItemBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getTabColor(int position) {
        return R.color.them_white_gray;
    }

    @Override
    public VerticalTabModel.TabTitle getTabInfo(int position) {
        return new VerticalTabModel.TabTitle.TabTitleBuilder()
                .setContent(categories.get(position).getName())
                .setTextSize(15)
                .build();

    }

    @Override
    public VerticalTabModel.TabBadge getTabBadge(int position) {

        return null;
    }

    @Override
    public VerticalTabModel.TabIcon getTabIcon(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
