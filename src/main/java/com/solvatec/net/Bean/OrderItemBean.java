/*
 * One row of the order list: display texts, an image, the creation time as the reply sends it, and
 * the numeric status and id.
 */
package com.solvatec.net.Bean;

/**
 * One order in the order list; order_status 1 means paid.
 */
public class OrderItemBean {
    private int id;
    private String name;
    private String subname;
    /**
     * Kept as a String, so any parsing or formatting of the time falls to the caller.
     */
    private String create_time;
    private String image;
    private int order_status;

    public String getName() {
        return name;
    }

    public String getSubname() {
        return subname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImage() {
        return image;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getId() {
        return id;
    }
}
