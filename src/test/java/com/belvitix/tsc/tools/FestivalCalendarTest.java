/*
 * Checks the calendar lookups the greeting cards print. LunarDate renders a Gregorian day as a
 * lunar month and day. HolidayData names the holiday for a year and a string key, and gives the
 * day of a holiday for a type name. FestivalUtils names the festival for a card's own date rather
 * than today's.
 */
package com.belvitix.tsc.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The lunar dates and holidays the greeting cards print. */
@RunWith(RobolectricTestRunner.class)
public class FestivalCalendarTest {

    @Test
    public void lunarDatesAndHolidays() {
        assertEquals("正月初一", new LunarDate(new GregorianCalendar(2024, Calendar.FEBRUARY, 10)).toString());
        assertEquals("八月十五", new LunarDate(new GregorianCalendar(2023, Calendar.SEPTEMBER, 29)).toString());
        assertEquals("腊月廿九", new LunarDate(new GregorianCalendar(2024, Calendar.FEBRUARY, 8)).toString());

        assertEquals("春节", HolidayData.getHoliday(2024, "210"));
        assertEquals("中秋节", HolidayData.getHoliday(2023, "929"));
        assertEquals("国庆节", HolidayData.getHoliday(2023, "101"));
        // A key with no holiday gives an empty string, not null.
        assertEquals("", HolidayData.getHoliday(2023, "102"));
        // The type is looked up by its string name, so a literal and the enum constant's name()
        // work alike.
        assertEquals("4月4日", HolidayData.getHolidayByType(2024, "QINGMING"));
        assertEquals("6月10日", HolidayData.getHolidayByType(2024, HolidayData.HolidayType.DRAGON_BOAT.name()));
        // a card's date, not today's, names its lunar festival
        assertEquals("七夕", FestivalUtils.getFestivalName(16384, 2024, Calendar.AUGUST, 10));
    }
}
