/*
 * Holds one category's numeric id and display name, read through two getters; nothing in this
 * class sets either field.
 */
package com.solvatec.net.Bean;

/**
 * A greeting-card category.
 */
public class GreetingCateItemBean {
    private int id;
    private String name;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
