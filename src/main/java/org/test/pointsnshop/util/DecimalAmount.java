package org.test.pointsnshop.util;

import java.math.BigDecimal;

/**
 * Points are kept as whole tenths: 15 tenths show as "1.5".
 */
public final class DecimalAmount {
    private DecimalAmount() {
    }

    public static String formatTenths(long tenths) {
        return BigDecimal.valueOf(tenths, 1).toPlainString();
    }

    /**
     * @return the tenths in points such as "2.5", or -1 for a negative amount, a part of a tenth
     *         or no number
     */
    public static long parseTenths(String points) {
        try {
            long tenths = new BigDecimal(points).movePointRight(1).longValueExact();
            return tenths < 0 ? -1 : tenths;
        } catch (ArithmeticException | NumberFormatException e) {
            return -1;
        }
    }
}
