package com.solvatec.net.Bean;

import java.util.List;

/**
 * A page of greeting-card templates.
 */
public class GreetingTemplateBean {
    private List<GreetingTemplateItem> list;

    public List<GreetingTemplateItem> getList() {
        return list;
    }
}
