/*
 * Does exact decimal arithmetic on amounts given as text and returns a double.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import java.math.BigDecimal;

/**
 * Number helpers for amounts held as text.
 */
public final class AmountUtils {

    private AmountUtils() {
    }

    /** a minus b, both decimal text; text that is no number counts as 0. */
    public static double subtract(String a, String b) {
        return number(a).subtract(number(b)).doubleValue();
    }

    /**
     * Trims before parsing: " 10.5" minus "3" gives 7.5, and null or "abc" both count as 0.
     */
    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return BigDecimal.ZERO;
        }
    }
}
