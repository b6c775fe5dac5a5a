/*
 * Converts dp to pixels and reports the screen width and height in pixels, or the width in dp,
 * from the display metrics.
 */
package com.lg.sweetjujubeopera.utlis;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 5 dp at density
        // 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dp * scale + 0.5f);
    }

    public static int getScreenHeight(Context context) {

        int heightPixels = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;


        return heightPixels;
    }

    /**
     * Returns {width, height}, or {0, 0} for a null context; from API 17 on, real metrics are
     * used, which include the area under the system bars.
     */
    public static int[] getScreenSize(Context context) {
        int[] size = new int[]{0, 0};
        if (context == null) {
            return size;
        }
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics( outMetrics);
        } else {
            display.getMetrics(outMetrics);
        }

        size[0] = outMetrics.widthPixels;
        size[1] = outMetrics.heightPixels;
        return size;
    }
    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // A non-positive density falls back to 1 so the division cannot be by zero; the 0.5 is
        // added to the float result, so 1080 px at density 3 returns 360.5.
        if (density <= 0) {
            density = 1.0f;
        }
        return (float) (0.5 + context.getResources().getDisplayMetrics().widthPixels / density);
    }



    public static int getScreenWidth(Context context) {

        int screenWidth = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;


        return screenWidth;
    }



}
