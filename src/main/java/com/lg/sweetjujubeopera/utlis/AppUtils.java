package com.lg.sweetjujubeopera.utlis;

import android.content.Context;

import com.lg.sweetjujubeopera.BuildConfig;

import java.text.DecimalFormat;
import java.util.Calendar;

public class AppUtils {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    /**
     * Counts from 10000 up are shown in 万 with one decimal, e.g. 12345 → "1.2万", 9999 → "9999".
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return new DecimalFormat("0.0").format(count / 10000.0) + "万";
    }

    /**
     * Seconds as HH:MM:SS, e.g. 3725 → "01:02:05".
     */
    public static String formatDuration(long duration) {
        return TimeFormatUtils.formatDuration((int) duration);
    }

    /**
     * A play position in milliseconds as HH:MM:SS, e.g. 65000 → "00:01:05".
     */
    public static String formatTime(long millis) {
        return formatDuration(millis / 1000);
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getVersion(Context context) {
        return getVersionName(context);
    }

    public static String getVersionName(Context context) {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * True when both times fall on the same calendar day in the default time zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(time2);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }
}
