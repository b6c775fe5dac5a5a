/*
 * Treats a package as present when the package manager resolves at least one activity for an
 * intent restricted to that package; a null or empty result means false.
 */
package com.lg.sweetjujubeopera.utlis;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class AppInstallChecker {
    public static boolean canHandlePackage(Context context, String packageName) {
        Intent intent = (new Intent()).setPackage(packageName);
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 32);
        return infos != null && infos.size() >= 1;
    }
}
