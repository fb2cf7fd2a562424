/*
 * Adds an offset to a list's hash code, then multiplies the sum.
 */
package com.solvatec.net.Bean;

import java.util.List;

public final class ListHashUtils {
    public static int combineHash(List<?> list, int i, int i2) {
        return (list.hashCode() + i) * i2;
    }
}
