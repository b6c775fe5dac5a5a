// Stand-in for the GDT/Tencent ad SDK (com.qq.e), not served: init succeeds, every ad load answers "no ad".
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
