/*
 * Wraps one page of GreetingCopywritingItem entries with a more counter, so a more of zero marks
 * the last page.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * A page of greeting texts of a category.
 */
public class GreetingCopywritingBean {
    /**
     * Stays null unless the reply fills it; nothing here defaults it to an empty list.
     */
    private List<GreetingCopywritingItem> list;
    private int more;

    public List<GreetingCopywritingItem> getList() {
        return list;
    }

    /** How many entries follow this page. */
    public int getMore() {
        return more;
    }
}
