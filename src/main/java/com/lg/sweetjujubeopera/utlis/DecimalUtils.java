/*
 * Formats a double to two decimal places by formatting it with four decimals and cutting the text.
 * For example, 3.14159 becomes "3.1416", then "3.14"; 0.5 becomes ".5000", gains a leading zero,
 * and ends as "0.50".
 */
package com.lg.sweetjujubeopera.utlis;

import java.text.DecimalFormat;

public class DecimalUtils {
    public static String formatDecimal(double num) {
        DecimalFormat decimalFormat = new DecimalFormat("#.0000");
        String df2=decimalFormat.format(num);

        if(".".equals(df2.substring(0,1))){
            df2="0"+df2;
        } else if(df2.startsWith("-.")){
            df2="-0"+df2.substring(1);
        }

        int position = indexOf(df2, ".");
        df2 = df2.substring(0, position + 3);
        return df2;
    }

    /**
     * Plain substring search returning the first index of target, or -1 when it is absent.
     */
    public static int indexOf(String text, String target) {
        for (int i = 0; i <= text.length() - target.length(); i++) {
            int count = 0;
            while (count < target.length() && text.charAt(i + count) == target.charAt(count)) {
                count++;
            }
            if (count == target.length()) return i;
        }
        return -1;
    }
}
