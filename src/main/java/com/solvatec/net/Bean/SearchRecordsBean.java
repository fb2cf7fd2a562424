/*
 * Wraps the keyword list; unlike the other page beans, it has no more counter.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * One page of earlier search keywords.
 */
public class SearchRecordsBean {
    private List<SearchRecordItem> list;

    public List<SearchRecordItem> getList() {
        return list;
    }
}
