// Stand-in for Umeng's DeviceConfig (see UMConfigure): device ids that this host has, empty for those it has not.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getOaid(Context context) {
        return "";
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return "";
    }
}
