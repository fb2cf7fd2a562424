/*
 * Wraps a page of UserAppHeaderBgItem entries. That subtype adds nothing to UserHeaderBgItem but
 * keeps offered backgrounds a distinct type.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * The header backgrounds the app offers.
 */
public class UserHeaderBgAppBean {
    private List<UserAppHeaderBgItem> list;
    private int more;

    public List<UserAppHeaderBgItem> getList() {
        return list;
    }

    /** How many entries follow this page. */
    public int getMore() {
        return more;
    }
}
