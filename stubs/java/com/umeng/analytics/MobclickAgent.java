// Stand-in for Umeng's MobclickAgent (see UMConfigure): analytics events are not sent anywhere here.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
