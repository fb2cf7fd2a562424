/*
 * Forwards both calls unchanged to SpUtil, so the two classes read and write the same entries.
 */
package com.belvitix.tsc.tools;

/** The same store as {@link SpUtil}, under the name a few older callers use. */
public class SpUtils {
    public static String getString(String key, String defaultValue) {
        return SpUtil.getString(key, defaultValue);
    }

    public static void put(String key, Object value) {
        SpUtil.put(key, value);
    }
}
