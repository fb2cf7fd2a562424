/*
 * Holds a package's id and name, with price and old_price kept as strings, so any arithmetic on
 * them needs parsing first. isSelected changes only through setSelected.
 */
package com.solvatec.net.Bean;

/**
 * A VIP package with its price and the former price.
 */
public class VipComboItem {
    private int id;
    private boolean isSelected;
    private String name;
    private String price;
    private String old_price;

    public boolean isSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOld_price() {
        return old_price;
    }

    public int getId() {
        return id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
