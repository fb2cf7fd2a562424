/*
 * Holds type, name and level as received. Nothing here checks that level is one of the four values
 * listed below.
 */
package com.solvatec.net.Bean;

/**
 * One VIP kind on sale (e.g. 文案会员): its type (for the combo and privilege lists), name and card level
 * (the art its combos are drawn in: 1 silver, 2 copper, 3 gold, 10 privileged).
 */
public class payVipBeanItem {
    private int type;
    private String name;
    private int level;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }
}
