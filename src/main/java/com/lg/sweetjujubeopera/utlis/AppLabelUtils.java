/*
 * Reads the application's display label through MyApp.instance's package manager; any exception is
 * printed and an empty string is returned instead.
 */
package com.lg.sweetjujubeopera.utlis;

import android.content.pm.PackageManager;

import com.lg.sweetjujubeopera.app.MyApp;

public class AppLabelUtils {
    public static String getAppLabel() {
        String labelName = "";
        try {
            // Appending to "" turns the CharSequence label into a String.
            labelName += MyApp.instance.getPackageManager().getApplicationInfo(MyApp.instance.getPackageName(),
                    PackageManager.GET_META_DATA).loadLabel(MyApp.instance.getPackageManager());
        }  catch (Exception exception) {
            exception.printStackTrace();
        }
        return labelName;
    }
}
