/*
 * Wraps a page of VipPrivilegeItem entries, each an image and a name, with the more counter.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * The privileges of a VIP kind (or of one combo).
 */
public class VipPrivilegeBean {
    private List<VipPrivilegeItem> list;
    private int more;

    public List<VipPrivilegeItem> getList() {
        return list;
    }

    /** How many entries follow this page. */
    public int getMore() {
        return more;
    }
}
