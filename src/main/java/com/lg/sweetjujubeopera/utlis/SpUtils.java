/*
 * Keeps the older call names for reading and writing a boolean or string value by key.
 */
package com.lg.sweetjujubeopera.utlis;

/**
 * Older MMKV-style key/value calls, handed on to MmkvManager.
 */
public class SpUtils {

    public static boolean decodeBoolean(String key) {
        return MmkvManager.getBoolean(key);
    }

    public static String decodeString(String key) {
        return MmkvManager.getString(key);
    }

    public static void encode(String key, String value) {
        MmkvManager.put(key, value);
    }
}
