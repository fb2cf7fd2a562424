/*
 * Wraps one page of UserAvatarItem entries with the more counter. Each item carries its own
 * selection flag for the picker.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * One group (group_type) of avatars the user can pick, a page of it.
 */
public class SectionUserAvatarBean {
    private List<UserAvatarItem> list;
    private int more;

    public List<UserAvatarItem> getList() {
        return list;
    }

    /** How many entries follow this page. */
    public int getMore() {
        return more;
    }
}
