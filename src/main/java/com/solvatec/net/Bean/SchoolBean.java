/*
 * Wraps one page of SchoolItemBean results with the more counter, so a more of zero means there is
 * no further page to request.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * A page of schools matching a search.
 */
public class SchoolBean {
    private List<SchoolItemBean> list;
    private int more;

    public List<SchoolItemBean> getList() {
        return list;
    }

    /** How many entries follow this page. */
    public int getMore() {
        return more;
    }
}
