// Stand-in for hjq Toast (com.hjq.toast.ToastUtils), not served: hands on to android.widget.Toast with
// the gravity set here.
package com.hjq.toast;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

import com.hjq.toast.style.ToastAliPayStyle;

public final class ToastUtils {
    private static Application application;
    private static ToastAliPayStyle style;
    private static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void initStyle(ToastAliPayStyle toastStyle) {
        style = toastStyle;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    /**
     * Unlike hjq Toast, which can show from any thread, this calls Toast.makeText directly, which
     * needs a Looper on the calling thread.
     */
    public static void show(CharSequence text) {
        Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
