// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common): the served SDK's bytecode fails Robolectric's
// verifier, and analytics is not rebuilt here. Init does nothing; the OAID is asked of the device.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(DeviceConfig.getOaid(context));
    }
}
