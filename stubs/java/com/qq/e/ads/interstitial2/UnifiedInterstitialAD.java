// Stand-in for the GDT/Tencent ad SDK (com.qq.e), not served: init succeeds, every ad load answers "no ad".
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    /** Answers "no ad" through onNoAD on the main thread. */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(AdError.NO_AD);
            }
        });
    }

    public void show() {
    }

    public int getECPM() {
        return -1;
    }
}
