/*
 * One page of topics; unlike CopywritingBean it carries no overall count, only the list and more.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * A page of topics; more > 0 when a next page exists.
 */
public class CopywritingTopicBean {
    private List<CopywritingTopicItem> list;
    private int more;

    public List<CopywritingTopicItem> getList() {
        return list;
    }

    public int getMore() {
        return more;
    }
}
