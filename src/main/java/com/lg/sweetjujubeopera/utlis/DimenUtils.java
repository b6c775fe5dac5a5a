/*
 * Older dimension helpers that hand each call on to ScreenUtils, with the dp argument first.
 */
package com.lg.sweetjujubeopera.utlis;

import android.app.Activity;
import android.content.Context;

public class DimenUtils {

    public static int dpToPx(int dp, Context context) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int getScreenWidth(Activity activity) {
        return ScreenUtils.getScreenWidth(activity);
    }
}
