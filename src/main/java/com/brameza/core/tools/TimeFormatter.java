/*
 * Turns durations and timestamps into display strings. Three methods split a millisecond count
 * into minutes and a zero-padded remainder and read whole seconds from its first two digits; one
 * of them also stores the last three digits of the count in a static field. Two clock methods
 * format mm:ss from microseconds or milliseconds, and the date methods wrap SimpleDateFormat with
 * fixed patterns, using the device's default time zone and locale.
 */
package com.brameza.core.tools;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 常用时间格式化的帮助类
 <p/>
 * 请参考时间格式的模式:
 * <p/>
 * "yyy.MM.dd G 'at' HH:mm:ss z" ----> 2001.07.04 AD at 12:08:56 PDT<br>
 * "EEE, MMM d, ''yy" ----> Wed,Jul 4, '01<br>
 * "h:mm a" ----> 12:08 PM<br>
 * "hh 'o''clock' a, zzzz" ----> 12 o'clock PM,Pacific Daylight Time<br>
 * "K:mm a, z" ----> 0:08 PM, PDT <br>
 * "yyyyy.MMMMM.dd GGG hh:mm aaa" ----> 2001.July.04 AD 12:08 PM <br>
 * "EEE, d MMM yyyy HH:mm:ss Z" ----> Wed, 4 Jul 2001 12:08:56 -0700<br>
 * "yyMMddHHmmssZ" ----> 010704120856-0700<br>
 * "yyyy-MM-dd'T'HH:mm:ss.SSSZ" ----> 2001-07-04T12:08:56.235-0700<br>
 * "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
 * ----> 2001-07-04T12:08:56.235-07:00<br>
 * "YYYY-'W'ww-u" ----> 2001-W27-3<br>
 * <p/>
 */
public class TimeFormatter {
    /**
     * Holds the last three digits of the most recent count passed to formatMinutesSecondsAndCache
     * that had at least three digits; it is null until then.
     */
    private static String cachedMillisText;

    /**
     * 根据时长(毫秒值)获取为格式化好的字符串 (分:秒)
     */
    public static String formatMinutesSeconds(long time) {
        // Minutes are not capped: 6,000,000 ms gives "100", and only a single digit gets a leading
        // zero.
        long minutes = time / 60000;
        String minutesStr = minutes + "";
        // This is the leftover in milliseconds, 0 to 59999, not in seconds.
        long seconds = time % 60000;
        String secondsStr = seconds + "";
        String result = (minutesStr.length() < 2 ? "0" : "") + minutes + "";
        // Pads the remainder to five digits so its first two are whole seconds: 125300 ms leaves
        // 5300, which becomes "05300", and the result is "02:05".
        if (secondsStr.length() == 4) {
            secondsStr = "0" + seconds + "";
        } else if (secondsStr.length() == 3) {
            secondsStr = "00" + seconds + "";
        } else if (secondsStr.length() == 2) {
            secondsStr = "000" + seconds + "";
        } else if (secondsStr.length() == 1) {
            secondsStr = "0000" + seconds + "";
        }
        // A five-digit remainder such as 59999 is not padded and gives "59".
        result += ":" + secondsStr.trim().substring(0, 2);
        return result;
    }


    /**
     * 根据时长(毫秒值)获取为格式化好的字符串 (分:秒:毫秒)
     */
    public static String formatMinutesSecondsMillis(long time) {
        long minutes = time / 60000;
        String minutesStr = minutes + "";
        long seconds = time % 60000;
        String secondsStr = seconds + "";
        String result = (minutesStr.length() < 2 ? "0" : "") + minutes + "";
        if (secondsStr.length() == 4) {
            secondsStr = "0" + seconds + "";
        } else if (secondsStr.length() == 3) {
            secondsStr = "00" + seconds + "";
        } else if (secondsStr.length() == 2) {
            secondsStr = "000" + seconds + "";
        } else if (secondsStr.length() == 1) {
            secondsStr = "0000" + seconds + "";
        }


        // The millisecond part is the last three digits of the whole count, so 125300 gives
        // "02:05:300".
        String millisStr = time + "";
        String millisStrResult = "000";//默认值
        int strLenMillis = millisStr.length();
        // Counts below 100 have fewer than three digits and keep the "000" default, so 45 gives
        // "00:00:000".
        if (strLenMillis >= 3) {
            millisStrResult = millisStr.substring(strLenMillis - 3, strLenMillis);
        }

        result += ":" + secondsStr.trim().substring(0, 2) + ":" + millisStrResult;
        return result;
    }


    /**
     * 根据时长(毫秒值)获取为格式化好的字符串 (分:秒)
     * 此方法会保存毫秒值副本
     */
    public static String formatMinutesSecondsAndCache(long time) {
        // Computes the same "mm:ss" as formatMinutesSeconds, and also updates cachedMillisText.
        long minutes = time / 60000;
        String minutesStr = minutes + "";
        long seconds = time % 60000;
        String secondsStr = seconds + "";
        String result = (minutesStr.length() < 2 ? "0" : "") + minutes + "";
        if (secondsStr.length() == 4) {
            secondsStr = "0" + seconds + "";
        } else if (secondsStr.length() == 3) {
            secondsStr = "00" + seconds + "";
        } else if (secondsStr.length() == 2) {
            secondsStr = "000" + seconds + "";
        } else if (secondsStr.length() == 1) {
            secondsStr = "0000" + seconds + "";
        }
        String millisStr = time + "";
        int strLenMillis = millisStr.length();
        // A count under 100 leaves the previously cached digits unchanged.
        if (strLenMillis >= 3) {
            cachedMillisText = millisStr.substring(strLenMillis - 3, strLenMillis);
        }
        result += ":" + secondsStr.trim().substring(0, 2);
        return result;
    }


    /**
     * 根据时长(微秒值)获取为格式化好的字符串时钟格式 (分:秒)
     */
    @SuppressLint("DefaultLocale")
    public static String formatMicrosAsClock(long timeMicros) {
        // Divides down to whole seconds before the int cast, dropping any fraction of a second.
        int seconds = (int) (timeMicros / 1000 / 1000);
        int sec = seconds % 60;
        // Minutes wrap at 60, so hours are dropped: 3725 seconds gives "02:05".
        int min = (seconds / 60) % 60;
        return String.format("%02d:%02d", min, sec);
    }


    /**
     * 根据时长获取为格式化好的字符串 (yyyy.MM.dd)
     */
    public static String formatDotDate(long date) {
        // A new SimpleDateFormat is created on each call; the date is shown in the device's
        // default time zone.
        Date datemat = new Date(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(datemat);
    }


    /**
     * 根据时长(毫秒值)获取为格式化好的时钟字符串 (分:秒)
     */
    public static String formatMillisAsClock(int timeMillis) {
        // Unlike formatMicrosAsClock, minutes do not wrap: 3,725,000 ms gives "62:05".
        int seconds = timeMillis / 1000;
        int sec = seconds % 60;
        int min = (seconds / 60);
        return String.format("%02d:%02d", min, sec);
    }

    /**
     * 根据时长获取为格式化好的字符串 (yyyy-MM-dd)
     */

    public static String formatDate(long date) {
        Date datemat = new Date(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(datemat);
    }

    public static String formatEpochSecondsDate(long dateSeconds) {
        // Converts seconds to milliseconds with a long multiply: 86400 becomes 86,400,000.
        return formatDate(dateSeconds * 1000L);
    }

    /**
     * 根据时长获取为格式化好的字符串 (yyyy-MM-dd HH:mm:ss)
     */
    public static String formatDateTime(long date) {
        Date datemat = new Date(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(datemat);
    }

    /**
     * 根据时长获取为格式化好的字符串 (yyyy-MM-dd HH:mm)
     */
    public static String formatDateTimeShort(long date) {
        Date datemat = new Date(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(datemat);
    }
}
