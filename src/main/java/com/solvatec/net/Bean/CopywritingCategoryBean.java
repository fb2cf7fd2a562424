/*
 * Read-only id and name pair, shared by both category levels alike.
 */
package com.solvatec.net.Bean;

/**
 * A copywriting category (top level or second level).
 */
public class CopywritingCategoryBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
