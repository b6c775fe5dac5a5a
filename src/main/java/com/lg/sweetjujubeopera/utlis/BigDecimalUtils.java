package com.lg.sweetjujubeopera.utlis;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {

    /**
     * a × b rounded half-up to scale decimals, e.g. ("0.2500", "100", 0) → "25".
     */
    public static String multiply(String a, String b, int scale) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
