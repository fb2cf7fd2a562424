/*
 * Carries the one area string that a change returns.
 */
package com.solvatec.net.Bean;

/**
 * The area after a change.
 */
public class UserAreaItem {
    private String area;

    public String getArea() {
        return area;
    }
}
