/*
 * Read-only goods list entry. Sizes and prices stay as text, so callers must parse them before
 * comparing or computing with them.
 */
package com.solvatec.net.Bean;

/**
 * One goods item (material): card_type 1 album, 2 image set, 3 video clip; width/height are the cover's size as
 * text; price_list holds the prices as text ("0" = free).
 */
public class GoodBeanItem {
    private int id;
    private String name;
    private String image;
    private int thumb;
    private int card_type;
    /**
     * Because width and height are text, they must be parsed first: "800" and "600" give an aspect
     * ratio of 800 / 600 = 4:3.
     */
    private String width;
    private String height;
    private PriceList price_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getThumb() {
        return thumb;
    }

    public int getCard_type() {
        return card_type;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public PriceList getPrice_list() {
        return price_list;
    }

    /**
     * an_1_price: the VIP price, an_2_price: the price, an_old_price: the former (market) price.
     */
    public static class PriceList {
        private String an_1_price;
        private String an_2_price;
        private String an_old_price;

        public String getAn_1_price() {
            return an_1_price;
        }

        public String getAn_2_price() {
            return an_2_price;
        }

        public String getAn_old_price() {
            return an_old_price;
        }
    }
}
