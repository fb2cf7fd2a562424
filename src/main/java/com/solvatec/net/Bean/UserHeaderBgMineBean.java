/*
 * Wraps a page of UserMineHeaderBgItem entries, the subtype for the user's own backgrounds, with
 * the more counter.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * The header backgrounds the user has used before.
 */
public class UserHeaderBgMineBean {
    private List<UserMineHeaderBgItem> list;
    private int more;

    public List<UserMineHeaderBgItem> getList() {
        return list;
    }

    /** How many entries follow this page. */
    public int getMore() {
        return more;
    }
}
