/*
 * Pairs a GoodBeanItem with one of four integer type codes for a multi-type list adapter through
 * MultiItemEntity. The adapter reads getItemType to pick the row kind, and both values are fixed
 * at construction because there are no setters.
 */
package com.solvatec.net.Entity;

import com.solvatec.net.Bean.GoodBeanItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsMultiItemEntity implements MultiItemEntity {
    public static final int ITEM_GOODS_ALBUM = 3;
    public static final int ITEM_GOODS_AD = 9;
    public static final int ITEM_GOODS_IMAGES = 2;
    public static final int ITEM_GOODS_VIDEO_CLIP = 1;
    /**
     * Typed as GoodBeanItem, so every row kind carries the same payload class and only the code
     * tells them apart.
     */
    private GoodBeanItem item;
    private int itemType;

    public GoodsMultiItemEntity(int i, GoodBeanItem goodBeanItem) {
        this.itemType = i;
        this.item = goodBeanItem;
    }

    public GoodBeanItem getItem() {
        return this.item;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
