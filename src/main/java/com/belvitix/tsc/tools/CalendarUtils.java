/*
 * Reads each field of today's date afresh from a new Calendar in the device's default time zone,
 * and maps the numbers onto Chinese month and weekday names held in two arrays. The lunar text
 * comes from LunarDate. Several methods are plain second names for another method.
 */
package com.belvitix.tsc.tools;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** Today's date in the forms the greeting cards print. */
public class CalendarUtils {

    private static final String[] MONTHS = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public static Date getToday() {
        return new Date();
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1-12. */
    public static int getMonth() {
        // Calendar.MONTH counts from 0, hence the +1, which getMonthText takes back off to index
        // MONTHS.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getMonthNumber() {
        return getMonth();
    }

    /** e.g. "九月". */
    public static String getMonthText() {
        return MONTHS[getMonth() - 1];
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfMonth() {
        return getDay();
    }

    /** Calendar.DAY_OF_WEEK of today: 1 = Sunday … 7 = Saturday. */
    public static int getWeekdayIndex() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /** Short label of a Calendar.DAY_OF_WEEK, e.g. "周三". */
    public static String getWeekdayLabel(int dayOfWeek) {
        // Shifts 1-7 onto the 0-6 array: 4 (Wednesday) gives index 3, "三", and 0 wraps to index 6,
        // "六".
        return "周" + WEEKDAYS[(dayOfWeek - 1 + 7) % 7];
    }

    /** e.g. "星期三". */
    public static String getWeekdayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // There is no wrap-around here; DAY_OF_WEEK is always 1-7, so the index is 0-6.
        return "星期" + WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeekdayText() {
        return getWeekdayOf(getToday());
    }

    public static String getWeekdayName() {
        return getWeekdayText();
    }

    /** Today in the lunar calendar, e.g. "八月十五". */
    public static String getLunarDayText() {
        return new LunarDate(new GregorianCalendar()).toString();
    }

    public static String getLunarDay() {
        return getLunarDayText();
    }
}
