// Stand-in for Android-PickerView's linked two-level options picker (no registry serves it). The app
// declares it without a type argument, so this stand-in is not generic.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<?> options1Items;
    private List<? extends List<?>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> {
            fill(wheel2, options2Items.get(newValue), options.isRestoreItem ? 0 : wheel2.getValue());
            changed();
        });
        wheel2.setOnValueChangedListener((picker, oldValue, newValue) -> changed());
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        fill(wheel1, options1Items, options.option1);
        fill(wheel2, options2Items.get(wheel1.getValue()), options.option2);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }

    private void changed() {
        if (options.optionsSelectChangeListener != null) {
            // There are only two wheels, so options3 is always 0 here and in returnData, whereas
            // the library's picker can link a third level.
            options.optionsSelectChangeListener.onOptionsSelectChanged(wheel1.getValue(), wheel2.getValue(), 0);
        }
    }

    @Override
    protected void returnData(View submit) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0, submit);
        }
    }
}
