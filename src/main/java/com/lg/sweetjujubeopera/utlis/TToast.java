package com.lg.sweetjujubeopera.utlis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Ad messages as a short toast; one toast is kept and reused until reset().
 */
public class TToast {

    private static Toast sToast;

    @SuppressLint("ShowToast")
    public static void show(Context context, String msg) {
        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        sToast.setText(msg);
        sToast.show();
    }

    public static void reset() {
        sToast = null;
    }
}
