/*
 * Wraps any payload with an integer type code for a multi-type list adapter through
 * MultiItemEntity. The adapter reads getItemType to pick how each row is shown, and code handling
 * the row casts getItem to whatever payload matches that code. Codes 1 to 5 cover text, image,
 * author and video variants, while 90 and 99 sit apart from them.
 */
package com.solvatec.net.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CopywritingMultiItemEntity implements MultiItemEntity {
    public static final int ITEM_COPYWRITING_AD = 90;
    public static final int ITEM_COPYWRITING_MORE = 99;
    public static final int ITEM_COPYWRITING_TEXT = 1;
    public static final int ITEM_COPYWRITING_TEXT_AUTHOR = 3;
    public static final int ITEM_COPYWRITING_TEXT_AUTHOR_IMAGE = 4;
    public static final int ITEM_COPYWRITING_TEXT_AUTHOR_VIDEO = 5;
    public static final int ITEM_COPYWRITING_TEXT_IMAGE = 2;
    /**
     * Typed as Object, so nothing ties the payload to the type code; a mismatched pair only fails
     * when a caller casts.
     */
    private Object item;
    private int itemType;

    public CopywritingMultiItemEntity(int i, Object obj) {
        this.itemType = i;
        this.item = obj;
    }

    public Object getItem() {
        return this.item;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    /**
     * Changes the code after construction but leaves the payload as it is.
     */
    public void setItemType(int i) {
        this.itemType = i;
    }
}
