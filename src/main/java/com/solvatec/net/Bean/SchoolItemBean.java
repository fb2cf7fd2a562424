/*
 * Holds only a school name, read through getName.
 */
package com.solvatec.net.Bean;

/**
 * A school.
 */
public class SchoolItemBean {
    private String name;

    public String getName() {
        return name;
    }
}
