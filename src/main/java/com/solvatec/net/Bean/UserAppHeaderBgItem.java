package com.solvatec.net.Bean;

/**
 * A header background that the app offers.
 */
public class UserAppHeaderBgItem {
    private boolean isSelected;
    private String header_bg;

    public boolean isSelected() {
        return isSelected;
    }

    public String getHeader_bg() {
        return header_bg;
    }
}
