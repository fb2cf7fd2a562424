// Stand-in for Android-PickerView's WheelView item interface (no registry serves the library): the text
// a picker shows for an item.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
