/*
 * One page of goods items; like CopywritingTopicBean it has no overall count, just the list and
 * more.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * A page of goods (materials); more > 0 when a next page exists.
 */
public class GoodBean {
    private List<GoodBeanItem> list;
    private int more;

    public List<GoodBeanItem> getList() {
        return list;
    }

    public int getMore() {
        return more;
    }
}
