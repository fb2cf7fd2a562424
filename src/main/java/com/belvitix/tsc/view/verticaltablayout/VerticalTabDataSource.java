/*
 * VerticalTabLayout reads getCount and, for each position, the title and the colour id; it does
 * not read the badge or the icon.
 */
package com.belvitix.tsc.view.verticaltablayout;

/** The tabs a {@link VerticalTabLayout} shows. */
public interface VerticalTabDataSource {
    int getCount();

    /** A colour resource id: the tab's background while not selected. */
    int getTabColor(int position);

    VerticalTabModel.TabTitle getTabInfo(int position);

    /** May be null. */
    VerticalTabModel.TabBadge getTabBadge(int position);

    /** May be null. */
    VerticalTabModel.TabIcon getTabIcon(int position);
}
