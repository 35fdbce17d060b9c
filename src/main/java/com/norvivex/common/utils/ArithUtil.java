package com.norvivex.common.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for prices: 0.1 + 0.2 style errors of double are avoided.
 */
public class ArithUtil {
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * Rounded half up to 2 decimals; 85 / 100 gives 0.85.
     */
    public static double div(double v1, double v2) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
