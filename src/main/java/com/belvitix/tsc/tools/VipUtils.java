/*
 * Works out membership from two stored entries only, with no network call. The list is read fresh
 * through SpUtil.getList on each call, and every entry is judged by isCurrent, rank and
 * isCopywritingType. getLoginStatus picks the highest-ranked current entry, while the no-argument
 * isVip asks whether any current entry is a tools or supreme one. The status-string predicates
 * then test the constant that getLoginStatus returned.
 */
package com.belvitix.tsc.tools;

import com.solvatec.net.Bean.VipInfoItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's membership, read from the stored VIP list ("USER_VIP_INFO") and the stored login
 * status ("LoginSatus").
 * <p>
 * A list entry counts while it has not expired: an empty expire means no end date. Its vip_type
 * picks the tier: "至尊…" supreme (copywriting and tools), "工具…" tools, any other (文案 / 青铜 /
 * 黄金 …) copywriting. A levelname holding "永久" is a forever membership.
 */
public class VipUtils {

    public static final String NOT_LOGIN = "UserNotLogin";
    public static final String LOGIN = "UserIsLogin";
    public static final String TOOLS = "UserIsToolsVip";
    public static final String TOOLS_FOREVER = "UserIsToolsForeverVip";
    public static final String CPYRT = "UserIsCpyrtVip";
    public static final String SUPREME = "UserIsSupremeVip";
    public static final String SUPREME_FOREVER = "UserIsSupremeForeverVip";

    /** Ranked low to high; the status is the highest current entry's. */
    private static final String[] RANKED = {LOGIN, TOOLS, TOOLS_FOREVER, CPYRT, SUPREME, SUPREME_FOREVER};

    /** Login status of a signed-in user from the stored VIP list; UserIsLogin when no entry is current. */
    public static String getLoginStatus() {
        int best = 0;
        for (VipInfoItem item : SpUtil.getList("USER_VIP_INFO", VipInfoItem.class)) {
            if (isCurrent(item)) {
                // For example, a current forever "工具" entry (2) and a current "黄金" entry (3) give
                // 3, UserIsCpyrtVip.
                best = Math.max(best, rank(item));
            }
        }
        // The index matches rank(): 0 when no entry is current, then 1-5, so a copywriting
        // membership outranks a forever tools one.
        return RANKED[best];
    }

    /** Whether the signed-in user may use the VIP tools (watermark, MD5) without limits right now. */
    public static boolean isVip() {
        // A signed-out user is never a tools VIP, whatever the stored list holds; a missing value
        // counts as signed out.
        if (NOT_LOGIN.equals(SpUtil.getString("LoginSatus", NOT_LOGIN))) {
            return false;
        }
        for (VipInfoItem item : SpUtil.getList("USER_VIP_INFO", VipInfoItem.class)) {
            if (isCurrent(item) && !isCopywritingType(item)) {
                return true;
            }
        }
        return false;
    }

    /** Any membership status. */
    public static boolean isVip(String status) {
        // False for UserIsLogin, UserNotLogin and null.
        return TOOLS.equals(status) || TOOLS_FOREVER.equals(status) || CPYRT.equals(status)
                || SUPREME.equals(status) || SUPREME_FOREVER.equals(status);
    }

    /** A forever membership (the forever price tier). */
    public static boolean isPermanentVip(String status) {
        return TOOLS_FOREVER.equals(status) || SUPREME_FOREVER.equals(status);
    }

    public static boolean isLifelongVip(String status) {
        return isPermanentVip(status);
    }

    /** A membership that opens all copywriting (copywriting or supreme). */
    public static boolean isLoginStatus(String status) {
        return CPYRT.equals(status) || SUPREME.equals(status) || SUPREME_FOREVER.equals(status);
    }

    public static boolean isLoggedIn(String status) {
        return isLoginStatus(status);
    }

    public static boolean isLoggedInStatus(String status) {
        return isLoginStatus(status);
    }

    public static boolean isUserLoggedIn(String status) {
        return isLoginStatus(status);
    }

    public static boolean isUserNotLogin(String status) {
        return isLoginStatus(status);
    }

    /** Not a copywriting membership: copywriting actions are limited. */
    public static boolean isLimited(String status) {
        // True for tools-only memberships as well as for no membership or null.
        return !isLoginStatus(status);
    }

    private static boolean isCopywritingType(VipInfoItem item) {
        // A null vip_type counts as "" and so counts as copywriting.
        String type = item.getVip_type() == null ? "" : item.getVip_type();
        return !type.contains("至尊") && !type.contains("工具");
    }

    private static int rank(VipInfoItem item) {
        String type = item.getVip_type() == null ? "" : item.getVip_type();
        boolean forever = item.getLevelname() != null && item.getLevelname().contains("永久");
        // 至尊 is checked first, so a type naming both tiers counts as supreme.
        if (type.contains("至尊")) {
            return forever ? 5 : 4;
        }
        if (type.contains("工具")) {
            return forever ? 2 : 1;
        }
        return 3;
    }

    private static boolean isCurrent(VipInfoItem item) {
        String expire = item.getExpire();
        if (expire == null || expire.trim().isEmpty() || "null".equals(expire)) {
            return true;
        }
        // The full pattern is tried first; a date-only value fails it and matches the second. The
        // first pattern that parses decides.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                Date end = new SimpleDateFormat(pattern, Locale.US).parse(expire.trim());
                // Parsed in the device's time zone, so a date-only expire ends the membership at
                // midnight at the start of that day.
                return end != null && end.getTime() > System.currentTimeMillis();
            } catch (ParseException ignored) {
            }
        }
        // An expire in neither format counts as expired.
        return false;
    }
}
