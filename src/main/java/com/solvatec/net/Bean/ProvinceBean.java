/*
 * Built by its constructor rather than from a reply. The picker library asks each entry for
 * getPickerViewText, which here returns only the name.
 */
package com.solvatec.net.Bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A province in the area picker; the picker shows its name.
 */
public class ProvinceBean implements IPickerViewData {
    private int id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(int id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
