/*
 * Static facade over the default MMKV store. init creates the single instance with double-checked
 * locking, and that constructor fills the static mmkv used by every getter and put. Getters return
 * false, 0, 0L or "" for absent keys. put picks the encode overload by the value's runtime type.
 */
package com.lg.sweetjujubeopera.utlis;

import com.tencent.mmkv.MMKV;

public class MmkvManager {
    private static MmkvManager instance;
    private static MMKV mmkv;

    /**
     * mmkv is set only here, so init() must run before any static getter or put, or mmkv is
     * null.
     */
    private MmkvManager() {
        //初始化MMKV
        mmkv = MMKV.defaultMMKV();

    }

    public static MmkvManager init() {
        if (instance == null) {
            synchronized(MmkvManager.class) {
                if (instance == null) {
                    instance = new MmkvManager();
                }
            }
        }

        return instance;
    }




    public static Boolean getBoolean(String key) {
        return mmkv.decodeBool(key, false);
    }

    public static Integer getInteger(String key) {
        return mmkv.decodeInt(key, 0);
    }

    public static Long getLong(String key) {
        return mmkv.decodeLong(key, 0L);
    }

    public static String getString(String key) {
        return mmkv.decodeString(key, "");
    }

    public static void put(String key, Object value) {
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (Double) value);
        } else if (value instanceof byte[]) {
            mmkv.encode(key, (byte[]) value);
        } else {
            // Types not listed above are stored as their toString text; a null value matches no
            // branch and throws a NullPointerException here.
            mmkv.encode(key, value.toString());
        }
    }
}
