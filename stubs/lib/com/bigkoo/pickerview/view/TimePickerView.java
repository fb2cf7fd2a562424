// Stand-in for Android-PickerView's date/time picker (no registry serves it): one NumberPicker per
// field switched on by the type (year, month, day, hours, minutes, seconds), kept within the range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar shown = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) {
            shown.setTimeInMillis(options.date.getTimeInMillis());
        }
        clamp();
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) continue;
            NumberPicker wheel = addWheel();
            String label = options.labels[i];
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            wheel.setFormatter(value -> (value + offset) + label);
            final int field = FIELDS[i];
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                // The day is kept within the new month (31 January to February gives the 28th or 29th).
                int day = field == Calendar.DAY_OF_MONTH ? newValue : shown.get(Calendar.DAY_OF_MONTH);
                shown.set(Calendar.DAY_OF_MONTH, 1);
                shown.set(field, newValue);
                shown.set(Calendar.DAY_OF_MONTH, Math.min(day, shown.getActualMaximum(Calendar.DAY_OF_MONTH)));
                // A pick outside the range snaps the whole date back to startDate or endDate. The
                // month and day wheels still list every value, whereas the library narrows those
                // wheels at the ends of the range.
                clamp();
                update();
            });
            wheels[i] = wheel;
        }
        update();
    }

    private void clamp() {
        if (options.startDate != null && shown.before(options.startDate)) {
            shown.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && shown.after(options.endDate)) {
            shown.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    private void update() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) continue;
            int min = shown.getActualMinimum(FIELDS[i]);
            int max = shown.getActualMaximum(FIELDS[i]);
            if (FIELDS[i] == Calendar.YEAR) {
                min = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
                max = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
            }
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(max);
            wheels[i].setValue(shown.get(FIELDS[i]));
        }
    }

    @Override
    protected void returnData(View submit) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(shown.getTime(), submit);
        }
    }
}
