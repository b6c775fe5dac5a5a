/*
 * Lazily created singleton that computes a size from the app context's screen dimensions on the
 * first getInstance call.
 */
package com.lg.sweetjujubeopera.utlis;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lg.sweetjujubeopera.app.MyApp;

public class SplashAdManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile SplashAdManager instance;
    private TTSplashAd splashAd;
    private int clickEyeSize;

    private SplashAdManager() {
        Context context = MyApp.getAppContext();
        computeSizes(context);
        ScreenUtils.dpToPx(context, 16);
        ScreenUtils.dpToPx(context, 100);
    }

    public static SplashAdManager getInstance() {
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * splashAd is never assigned in this class, so at construction the else branch runs and takes
     * 30% of the shorter screen side; 1080 × 2340 gives 324.
     */
    private void computeSizes(Context context) {
        int shortSize = Math.min(ScreenUtils.getScreenHeight(context),
                                  ScreenUtils.getScreenWidth(context));
        if (splashAd != null && splashAd.getSplashClickEyeSizeToDp() != null) {
            clickEyeSize = ScreenUtils.dpToPx(context, splashAd.getSplashClickEyeSizeToDp()[0]);
            ScreenUtils.dpToPx(context, splashAd.getSplashClickEyeSizeToDp()[1]);
        } else {
            clickEyeSize = Math.round(shortSize * 0.3f);
            Math.round(clickEyeSize * 16 / 9);
        }
    }

    public void setVisible(boolean visible) {
      
    }
}
