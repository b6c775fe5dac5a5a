package com.lg.sweetjujubeopera.utlis;

import android.content.Context;

/**
 * Older helpers, kept for the screens that still call them; each hands on to AppUtils.
 */
public class Utils {

    public static String getVersion(Context context) {
        return AppUtils.getVersionName(context);
    }

    /**
     * Seconds given as text, e.g. "95" → "00:01:35".
     */
    public static String timet(String seconds) {
        return AppUtils.formatDuration(Integer.valueOf(seconds));
    }
}
