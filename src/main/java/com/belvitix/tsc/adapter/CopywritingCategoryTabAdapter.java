/*
 * Supplies a vertical tab layout with one tab per category in the given list. Each tab is titled
 * with the category name at text size 15, uses one shared color resource, and has no badge or
 * icon. The list is held by reference, so getCount and getTabInfo reflect later changes to it. Any
 * position asked for must lie within the list's size.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;

import com.solvatec.net.Bean.CopywritingCategoryBean;
import com.belvitix.tsc.R;
import com.belvitix.tsc.view.verticaltablayout.VerticalTabDataSource;
import com.belvitix.tsc.view.verticaltablayout.VerticalTabModel;

import java.util.List;

public class CopywritingCategoryTabAdapter implements VerticalTabDataSource {
    private final Context context;
    private final List<CopywritingCategoryBean> categories;

    public CopywritingCategoryTabAdapter(Context context, List<CopywritingCategoryBean> categories) {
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
