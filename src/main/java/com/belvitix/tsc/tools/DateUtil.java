/*
 * Converts between dates and text, building a new formatter with the China locale on each call.
 */
package com.belvitix.tsc.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** Parses a yyyy-MM-dd date. */
    public static Date parse(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
    }

    public static String format(Date date, String pattern) {
        // A null date gives "" rather than an exception; a bad pattern still throws.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
