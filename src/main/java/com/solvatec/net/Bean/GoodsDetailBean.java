/*
 * Read-only detail of one goods item. It repeats the list entry's id, name, image, card_type,
 * thumb and prices. It adds the full images, the description image, a video, sales and the user's
 * order state.
 */
package com.solvatec.net.Bean;

/**
 * Detail of one goods item: card_res holds its full-size images.
 */
public class GoodsDetailBean {
    /**
     * Uses the same ImgRes type as CopywritingItem's card_res.
     */
    private ImgRes card_res;
    private int id;
    private String name;
    private String image;
    private int card_type;
    private int thumb;
    private int is_thumb;
    private int sales;
    private String content;
    private String video;
    private int order_id;
    private int order_status;
    /**
     * Reuses the list entry's nested PriceList, so prices read the same way in the list and in the
     * detail.
     */
    private GoodBeanItem.PriceList price_list;

    public ImgRes getCard_res() {
        return card_res;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getCard_type() {
        return card_type;
    }

    public int getThumb() {
        return thumb;
    }

    /** 1 when the signed-in user likes it. */
    public int getIs_thumb() {
        return is_thumb;
    }

    public int getSales() {
        return sales;
    }

    /** The URL of the image that describes it in full. */
    public String getContent() {
        return content;
    }

    /** A video clip's file. */
    public String getVideo() {
        return video;
    }

    /** The user's order for it (0: none); order_status -1 none, 0 unpaid, 1 paid. */
    public int getOrder_id() {
        return order_id;
    }

    public int getOrder_status() {
        // Read this together with order_id, since an order_id alone cannot tell an unpaid order
        // (status 0) from a paid one (status 1).
        return order_status;
    }

    public GoodBeanItem.PriceList getPrice_list() {
        return price_list;
    }
}
