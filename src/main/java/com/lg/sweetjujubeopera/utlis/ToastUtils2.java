/*
 * Shows short or custom-length toasts through a static Toast field. getToast makes a fresh toast
 * from the application context on every non-null call and stores it. A null context reuses
 * whatever was stored last, and if nothing was stored, show displays nothing.
 */
package com.lg.sweetjujubeopera.utlis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

public final class ToastUtils2 {

    private static Toast toast;

    @SuppressLint("ShowToast")
    private static Toast getToast(Context context) {
        if (context == null) {
            return toast;
        }

       toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);

        return toast;
    }


    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }


    public static void show(Context context, String msg, int duration) {
        Toast toast = getToast(context);

        if (toast != null) {
            toast.setDuration(duration);
            // String.valueOf turns a null msg into the text "null".
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {

            String s = "toast msg: " + msg;

        }
    }

}
