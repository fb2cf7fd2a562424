/*
 * Holds one privilege's image string and name, read through getters.
 */
package com.solvatec.net.Bean;

/**
 * A VIP privilege.
 */
public class VipPrivilegeItem {
    private String image;
    private String name;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
