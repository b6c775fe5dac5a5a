/*
 * Hands out one SharedPreferences wrapper per file name, cached in a static map so repeated
 * lookups share the same object. getDefault and any blank name resolve to the "BpbroSP" file.
 * Reads fall back to the caller's default, while writes go through apply.
 */
package com.lg.sweetjujubeopera.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

public class PrefsManager {

    private SharedPreferences prefs;

    private static SimpleArrayMap<String, PrefsManager> instances = new SimpleArrayMap<>();

    private PrefsManager(String name, Context context) {
        // Opening the file through the application context keeps the caller's context out of the
        // static cache.
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PrefsManager getDefault(Context context) {
        return getInstance("", context);
    }

    /**
     * Normalizes blank names before the lookup and creates and caches a wrapper on the first
     * request; for example, "  " and null both return the "BpbroSP" instance.
     */
    public static PrefsManager getInstance(String name, Context context) {
        if (isBlank(name)) {
            name = "BpbroSP";
        }
        PrefsManager instance = instances.get(name);
        if (instance == null) {
            instance = new PrefsManager(name, context);
            instances.put(name, instance);
        }
        return instance;
    }

    private static boolean isBlank(String str) {
        if (str == null) return true;
        int len = str.length();
        for (int i = 0; i < len; i++)
            if (!Character.isWhitespace(str.charAt(i)))
                return false;
        return true;
    }


    public int getInt(@NonNull String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * Returns 0 when the key is absent.
     */
    public int getIntOrZero(@NonNull String key) {
        return getInt(key, 0);
    }



    /**
     * 存储Int类型的值
     * <p>
     * 当不需要用到SharedPreferences.Editor.commit()的返回值时，可以调用该方法来异步地将提交写入磁盘
     *
     * @param key   键
     * @param value 值
     */
    public void putInt2(@NonNull String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }


    /**
     * 存储String类型的值
     * <p>
     * 当不需要用到SharedPreferences.Editor.commit()的返回值时，可以调用该方法来异步地将提交写入磁盘
     *
     * @param key   键
     * @param value 值
     */
    public void putString2(@NonNull String key, @NonNull String value) {
        prefs.edit().putString(key, value).apply();
    }

}
