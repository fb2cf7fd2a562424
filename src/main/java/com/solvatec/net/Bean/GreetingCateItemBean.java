package com.solvatec.net.Bean;

/**
 * A greeting-card category.
 */
public class GreetingCateItemBean {
    private String name;

    public String getName() {
        return name;
    }
}
