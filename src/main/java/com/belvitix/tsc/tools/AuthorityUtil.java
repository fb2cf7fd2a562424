/*
 * Answers access questions from values stored through SpUtil and from fixed cutoff instants. The
 * permission checks test bits of one stored integer, and the expiry check compares the current
 * clock with the first cutoff, which is parsed again on every call.
 */
package com.belvitix.tsc.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AuthorityUtil {

    public static boolean isExpired() {
        return (System.currentTimeMillis() - getFirstCutoff()) > 0;
    }

    public static boolean hasBasicAuthority() {
        Integer authority = SpUtil.get("AUTHORITY_GRANTED", 0);
        // An unset value reads as 0, so both checks fail. A value of 2 passes this basic check,
        // but 2 & 3 = 2, so it fails the full check.
        return (authority & 2) == 2;
    }

    public static boolean hasFullAuthority() {
        Integer authority = SpUtil.get("AUTHORITY_GRANTED", 0);
        // The full check needs both low bits set: 3 or 7 passes, while 1 or 2 does not.
        return (authority & 3) == 3;
    }

    /**
     * 第一个阶段
     * 2021-3-30 18:00:00
     */
    public static long getFirstCutoff() {
        // SimpleDateFormat parses in the device's default time zone, so the epoch milliseconds
        // returned depend on that zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse("2021-03-30 18:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
            d = null;
        }
        long cutoff = d.getTime();
        String ms = String.valueOf(cutoff);

        return cutoff;
    }


    /**
     * 第二个阶段
     * 2021-9-3 18:00:00
     */
    public static long getSecondCutoff() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse("2021-09-03 18:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
            d = null;
        }
        long cutoff = d.getTime();
        String ms = String.valueOf(cutoff);

        return cutoff;
    }

    /**
     * 是否已登陆
     *
     * @return true已登陆 false未登录
     */
    public static boolean isLoggedIn() {
        // Logged in means the stored status differs from the sentinel default, so an absent key
        // yields false.
        return !(((String) SpUtil.get("LoginSatus", "UserNotLogin")).equals("UserNotLogin"));
    }
}
