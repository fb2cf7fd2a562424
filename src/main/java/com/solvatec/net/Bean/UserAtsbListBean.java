/*
 * Wraps one page of UserAtsbItem entries with the more counter, the same paging shape as the other
 * list beans.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * One page of users that can be @-mentioned: list, how many follow this page (more) and the total.
 */
public class UserAtsbListBean {
    private List<UserAtsbItem> list;
    private int more;

    public List<UserAtsbItem> getList() {
        return list;
    }

    public int getMore() {
        return more;
    }
}
