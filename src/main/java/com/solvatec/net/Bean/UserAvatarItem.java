/*
 * Mixes server fields with isSelected, which setSelected can change. Nothing here keeps only one
 * item selected, so a picker must clear the previous choice itself.
 */
package com.solvatec.net.Bean;

/**
 * An avatar the user can pick.
 */
public class UserAvatarItem {
    private int id;
    private boolean isSelected;
    private String thumbnail;
    private String avatar;

    public boolean isSelected() {
        return isSelected;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
