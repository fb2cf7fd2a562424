/*
 * Read-only holder of one text value; nothing here checks its format.
 */
package com.solvatec.net.Bean;

/**
 * A piece of configurable content (for "strategyw": an image URL).
 */
public class CommonInfoBean {
    private String info;

    public String getInfo() {
        return info;
    }
}
