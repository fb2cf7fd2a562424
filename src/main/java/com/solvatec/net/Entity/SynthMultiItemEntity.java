/*
 * Wraps any payload with an integer type code plus header and footer flags for a multi-type list
 * adapter through MultiItemEntity. Codes 1 to 5 plus 90 and 99 belong to the synth group, and 6 to
 * 11 belong to the home group; all thirteen values are distinct. The two-argument constructor sets
 * both flags to false, while the four-argument one takes them as given.
 */
package com.solvatec.net.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SynthMultiItemEntity implements MultiItemEntity {
    public static final int ITEM_HOME_BLOCK_COPYWRITINGS = 9;
    public static final int ITEM_HOME_BLOCK_COPYWRITINGS_FOOTER = 11;
    public static final int ITEM_HOME_BLOCK_COPYWRITINGS_HEADER = 10;
    public static final int ITEM_HOME_BLOCK_GOODS = 8;
    public static final int ITEM_HOME_BLOCK_GREETINGS = 7;
    public static final int ITEM_HOME_BLOCK_TOPICS = 6;
    public static final int ITEM_SYNTH_BLOCK_AD = 90;
    public static final int ITEM_SYNTH_BLOCK_COPYWRITINGS = 3;
    public static final int ITEM_SYNTH_BLOCK_GOODS = 4;
    public static final int ITEM_SYNTH_BLOCK_MORE = 99;
    public static final int ITEM_SYNTH_BLOCK_TOPICS = 2;
    public static final int ITEM_SYNTH_BLOCK_TOPIC_TIPS = 1;
    public static final int ITEM_SYNTH_BLOCK_VIDEO_CLIPS = 5;
    /**
     * Typed as Object, so callers must cast it to the class matching itemType.
     */
    private Object item;
    private Boolean isFooter;
    private Boolean isHeader;
    private int itemType;

    /**
     * The flags are boxed Booleans and may be passed as null; isHeader and isFooter then return
     * null, and using them directly in a condition throws NullPointerException when unboxed.
     */
    public SynthMultiItemEntity(int i, Boolean bool, Boolean bool2, Object obj) {
        this.itemType = i;
        this.isHeader = bool;
        this.isFooter = bool2;
        this.item = obj;
    }

    public SynthMultiItemEntity(int i, Object obj) {
        this.itemType = i;
        // Both flags share the same Boolean.FALSE constant, so rows built this way are neither
        // header nor footer.
        Boolean bool = Boolean.FALSE;
        this.isHeader = bool;
        this.isFooter = bool;
        this.item = obj;
    }

    public Object getItem() {
        return this.item;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public Boolean isFooter() {
        return this.isFooter;
    }

    public Boolean isHeader() {
        return this.isHeader;
    }
}
