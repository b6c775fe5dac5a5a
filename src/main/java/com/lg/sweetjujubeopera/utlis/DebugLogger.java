/*
 * Gates logging on a static enabled flag that is off by default, switched by setEnabled and read
 * by isEnabled; error forwards to Log.e only while the flag is on.
 */
package com.lg.sweetjujubeopera.utlis;

import android.util.Log;

public class DebugLogger {
    private static boolean enabled = false;

    public static void debug(String tag, String message) {
        if (enabled) {
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
