/*
 * The list holds this page only, while count is the overall total, so count can be larger than the
 * list's size.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * A page of copywriting: the items, the total count and how many remain after this page (more > 0: there is a
 * next page).
 */
public class CopywritingBean {
    private List<CopywritingItem> list;
    private int count;
    /**
     * An int that defaults to 0, which reads as no next page.
     */
    private int more;

    public List<CopywritingItem> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    public int getMore() {
        return more;
    }
}
