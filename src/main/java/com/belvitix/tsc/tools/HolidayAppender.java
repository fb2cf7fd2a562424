/*
 * Appends the HolidayData text for a holiday type and year to the caller's builder, then adds a
 * snapshot of the whole builder to results.
 */
package com.belvitix.tsc.tools;

import java.util.List;

public final class HolidayAppender {
    public static void appendHoliday(HolidayData.HolidayType type, int year, StringBuilder input,
                                       List<String> results) {
        String formattedDate = HolidayData.getHolidayByType(year, type.name());
        input.append(formattedDate);
        results.add(input.toString());
    }
}
