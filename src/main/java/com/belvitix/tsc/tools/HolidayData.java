/*
 * Works out each holiday's date for the requested year on every lookup, with no cache. dateOf
 * picks a fixed date, the 清明 formula or a lunar conversion through lunar. The two public methods
 * match its result against a day key or a type name.
 */
package com.belvitix.tsc.tools;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * China's public holidays, each by its main day in a given year: fixed solar dates, lunar dates
 * worked out with the Chinese calendar, and 清明 from the solar-term formula (2000-2099).
 * The days off around them that are announced each year are not included.
 */
public class HolidayData {

    public enum HolidayType {
        NEW_YEAR("元旦"), SPRING_FESTIVAL("春节"), QINGMING("清明节"), LABOUR_DAY("劳动节"),
        DRAGON_BOAT("端午节"), MID_AUTUMN("中秋节"), NATIONAL_DAY("国庆节");

        private final String label;

        HolidayType(String label) {
            this.label = label;
        }
    }

    /**
     * The holiday on a day, the key being the month (1-12) followed by the day with no padding,
     * e.g. "101" for 1 October; "" when that day has none.
     */
    public static String getHoliday(int year, String key) {
        // Types are tried in declaration order, so when two fall on one day the earlier one wins.
        // In a year where 中秋 lands on 1 October, the key "101" gives 国庆节.
        for (HolidayType type : HolidayType.values()) {
            Calendar day = dateOf(type, year);
            // The key is built by string concatenation, so 4 April gives "4" + "4" = "44".
            if (((day.get(Calendar.MONTH) + 1) + "" + day.get(Calendar.DAY_OF_MONTH)).equals(key)) {
                return type.label;
            }
        }
        return "";
    }

    /** The holiday's date in the year as "M月d日"; "" for an unknown type name. */
    public static String getHolidayByType(int year, String typeName) {
        for (HolidayType type : HolidayType.values()) {
            if (type.name().equals(typeName)) {
                Calendar day = dateOf(type, year);
                return (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日";
            }
        }
        return "";
    }

    private static Calendar dateOf(HolidayType type, int year) {
        switch (type) {
            case NEW_YEAR:
                return new GregorianCalendar(year, Calendar.JANUARY, 1);
            case LABOUR_DAY:
                return new GregorianCalendar(year, Calendar.MAY, 1);
            case NATIONAL_DAY:
                return new GregorianCalendar(year, Calendar.OCTOBER, 1);
            case QINGMING:
                int y = year % 100;
                // For a year ending in 24: y = 24, and 24 × 0.2422 + 4.81 = 10.62, truncated to
                // 10. Subtracting 24 / 4 = 6 leaves 4, so 4 April.
                return new GregorianCalendar(year, Calendar.APRIL, (int) (y * 0.2422 + 4.81) - y / 4);
            case SPRING_FESTIVAL:
                return lunar(year, 0, 1);
            case DRAGON_BOAT:
                return lunar(year, 4, 5);
            // The remaining type is MID_AUTUMN: the 15th of lunar month index 7, which is the
            // eighth month.
            default:
                return lunar(year, 7, 15);
        }
    }

    /** The Gregorian day of a lunar month (0-based) and day in the lunar year starting in `year`. */
    private static Calendar lunar(int year, int month, int day) {
        // 1 July always lies inside the lunar year that began early in the same Gregorian year, so
        // the fields set below land in that year's months.
        ChineseCalendar chinese = new ChineseCalendar(new GregorianCalendar(year, Calendar.JULY, 1).getTime());
        chinese.set(ChineseCalendar.MONTH, month);
        // The leap flag is cleared so that a leap copy of the month is never chosen.
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        chinese.set(ChineseCalendar.DAY_OF_MONTH, day);
        Calendar result = Calendar.getInstance();
        result.setTime(chinese.getTime());
        return result;
    }
}
