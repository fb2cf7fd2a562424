/*
 * The same id and name shape as CopywritingCategoryBean, kept as a separate type for goods.
 */
package com.solvatec.net.Bean;

/**
 * A goods category (top level or second level).
 */
public class GoodsBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
