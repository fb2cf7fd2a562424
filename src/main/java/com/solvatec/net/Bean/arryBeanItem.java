/*
 * Holds an item id and a count as public, mutable ints that default to 0, with plain accessors and
 * a readable toString.
 */
package com.solvatec.net.Bean;

public class arryBeanItem {
    public int item_id;
    public int num;

    public int getItem_id() {
        return this.item_id;
    }

    public int getNum() {
        return this.num;
    }

    public void setItem_id(int i) {
        this.item_id = i;
    }

    public void setNum(int i) {
        this.num = i;
    }

    @Override
    public String toString() {
        // Both ints are wrapped in single quotes: item_id 5 and num 2 give
        // arryBeanItem{item_id='5', num='2'}.
        return new StringBuilder("arryBeanItem{item_id='").append(this.item_id).append('\'').append(", num='").append(this.num)
                .append('\'').append('}').toString();
    }
}
