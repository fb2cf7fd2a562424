/*
 * Wraps one page of GreetingTemplateItem entries with the more counter, so a more of zero marks
 * the final page.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * A page of greeting-card templates.
 */
public class GreetingTemplateBean {
    private List<GreetingTemplateItem> list;
    private int more;

    public List<GreetingTemplateItem> getList() {
        return list;
    }

    /** How many entries follow this page. */
    public int getMore() {
        return more;
    }
}
