/*
 * Holds only the keyword of one earlier search.
 */
package com.solvatec.net.Bean;

/**
 * A search the user made.
 */
public class SearchRecordItem {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
