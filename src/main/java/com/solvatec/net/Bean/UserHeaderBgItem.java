/*
 * Base of both header-background item types. isSelected changes through setSelected, and nothing
 * here clears the flag on the other items.
 */
package com.solvatec.net.Bean;

/**
 * A header background the user can pick.
 */
public class UserHeaderBgItem {
    private int id;
    private boolean isSelected;
    private String header_bg;

    public boolean isSelected() {
        return isSelected;
    }

    public String getHeader_bg() {
        return header_bg;
    }

    public int getId() {
        return id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
