/*
 * Wraps one page of OrderItemBean rows with the more counter, the same paging shape as the other
 * list beans.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * A page of the user's material orders.
 */
public class OrderBean {
    private List<OrderItemBean> list;
    private int more;

    public List<OrderItemBean> getList() {
        return list;
    }

    /** How many entries follow this page. */
    public int getMore() {
        return more;
    }
}
