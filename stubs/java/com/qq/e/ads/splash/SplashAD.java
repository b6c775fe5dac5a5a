// Stand-in for the GDT/Tencent ad SDK (com.qq.e), not served: init succeeds, every ad load answers "no ad".
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    /** Answers "no ad" through onNoAD on the main thread. */
    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(AdError.NO_AD);
            }
        });
    }

    public int getECPM() {
        return -1;
    }
}
