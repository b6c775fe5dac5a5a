// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: init succeeds, every ad load answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();
    private static boolean initSuccess;

    /** Succeeds, reporting on the main thread like the real SDK's asynchronous init. */
    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initSuccess = true;
                if (callback != null) {
                    callback.success();
                }
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
