/*
 * Wraps any object with a fixed header flag for the sectioned-list adapter, which calls isHeader
 * to choose between a header and an item layout. Callers cast getObject back to the type they
 * stored.
 */
package com.solvatec.net.Entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * An entry of a sectioned list: a header (object = its title, a String) or an item (object = its payload, e.g.
 * UserAvatarItem or UserHeaderBgItem).
 */
public class MySectionEntity extends JSectionEntity {
    private final boolean isHeader;
    private final Object object;

    public MySectionEntity(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}
