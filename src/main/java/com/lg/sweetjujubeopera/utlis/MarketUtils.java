package com.lg.sweetjujubeopera.utlis;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class MarketUtils {
    public MarketUtils() {
    }

    /**
     * The return in finally discards any exception: absent meta-data gives "", and a missing key
     * gives null, because channel is assigned null before the string calls fail.
     */
    public static String getChannel(Context context) {
        String channel = "";
        try {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
                // A leading underscore is dropped, then a fixed set of channel names is mapped to
                // store package names; any other name, such as "_abc" becoming "abc", is returned
                // unchanged.
                if (channel.startsWith("_")) {
                    channel = channel.substring(1,channel.length());
                }
                if (channel.equals("oppo")) {
                    channel = "com.oppo.market";
                }
                if (channel.equals("xiaomi")) {
                    channel = "com.xiaomi.market";
                }
                if (channel.equals("huawei")) {
                    channel = "com.huawei.appmarket";
                }
                if (channel.equals("vivo")) {
                    channel = "com.bbk.appstore";
                }
                if (channel.equals("meizu")) {
                    channel = "com.meizu.mstore";
                }
                if (channel.equals("chuizi")) {
                    channel = "com.smartisan.appstore";
                }
                if (channel.equals("yingyongbao")) {
                    channel = "com.tencent.android.qqdownloader";
                }
                if (channel.equals("lenovo")) {
                    channel = "com.lenovo.leos.appstore";
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        } finally {
            return channel;
        }
    }


    public static boolean isMarketInstalled(Context context) {
        String packageName = getChannel(context);
        // TextUtils.isEmpty covers both null and empty results from getChannel.
        return TextUtils.isEmpty(packageName) ? false : AppInstallChecker.canHandlePackage(context, packageName);
    }

    public static void openMarket(Context context, String packageName, String marketPackage) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }

            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent("android.intent.action.VIEW", uri);

            if (!TextUtils.isEmpty(marketPackage)) {
                goToMarket.setPackage(marketPackage);
            }
            // NEW_TASK lets a non-activity context start the store; a failure to find or start it
            // is only printed.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
