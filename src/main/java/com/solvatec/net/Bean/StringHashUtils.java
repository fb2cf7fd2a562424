/*
 * Adds an offset to a string's hash code, then multiplies the sum.
 */
package com.solvatec.net.Bean;

public final class StringHashUtils {
    public static int combineHash(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }
}
