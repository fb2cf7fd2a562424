/*
 * Carries order_id as a String, read through getOrder_id.
 */
package com.solvatec.net.Bean;

/**
 * The id of a newly made order.
 */
public class orderNumBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
