/*
 * Converts a Gregorian day once, in the constructor, into a lunar month, day and leap flag. It
 * spells them out in Chinese only when toString is called.
 */
package com.belvitix.tsc.tools;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/** A day's date in the Chinese lunar calendar; toString gives e.g. "正月初一", "闰四月十五", "腊月廿九". */
public class LunarDate {

    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final int month;
    private final int day;
    private final boolean leap;

    public LunarDate(GregorianCalendar calendar) {
        ChineseCalendar chinese = new ChineseCalendar(calendar.getTime());
        // ICU gives the month from 0, which matches the MONTHS array directly.
        month = chinese.get(ChineseCalendar.MONTH);
        day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    @Override
    public String toString() {
        return (leap ? "闰" : "") + MONTHS[month] + dayText(day);
    }

    private static String dayText(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // Tens prefix plus units digit: 15 gives "十" + "五", 21 gives "廿一" and 1 gives "初一". The
        // multiples of ten are handled above because their units digit would index -1.
        return TENS[day / 10] + DIGITS[day % 10 - 1];
    }
}
