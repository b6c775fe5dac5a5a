/*
 * Formats a duration in seconds as zero-padded HH:MM:SS; for example, 3725 splits into 1 hour and
 * 125 remaining seconds, then 2 minutes and 5 seconds, giving "01:02:05".
 */
package com.lg.sweetjujubeopera.utlis;

public class TimeFormatUtils {
    

    public static String formatDuration(int duration) {
        int minute = 0;
        int second = 0;
        int hour = 0;

        if (duration >= 3600) {
            hour = duration / 3600;
            if (duration % 3600 != 0) {
                if (duration % 3600 >= 60) {

                    minute = (duration % 3600) / 60;
                    if ((duration % 3600) % 60 != 0) {
                        second = (duration % 3600) % 60;
                    }
                } else {
                    second = duration % 3600;
                }

            }
        } else {
            minute = duration / 60;
            if (duration % 60 != 0) {
                second = duration % 60;
            }
        }

        // Each part below 10 gets a leading zero, so 125 gives "00:02:05"; hours of 100 or more
        // print all their digits.
        return (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute ) + ":" + (second < 10 ? "0" + second : second);
    }
   
}
