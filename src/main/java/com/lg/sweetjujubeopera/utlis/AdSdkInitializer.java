/*
 * Starts TTAdSdk and exposes its ad manager only after the SDK reports success. init passes the
 * configuration from buildConfig to TTAdSdk.init. The success and fail callbacks update the shared
 * initialized flag and forward the outcome to the listener set through setInitCallback. That
 * listener is read when the callback fires, so it must be registered before the result arrives to
 * be told of it. A failed start leaves the flag false, so a later init call tries again.
 */
package com.lg.sweetjujubeopera.utlis;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.valsator.xiqu.R;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import app.ads.AdConfigHelper;
import app.common.core.manager.AppInfoManager;

public class AdSdkInitializer {

    /**
     * Set only in the success callback, so it stays false while the SDK is starting and after a
     * failure; initSdk and getAdManager both decide on it.
     */
    private static boolean initialized;
    private static InitListener initCallback;

    /**
     * The app id comes from AdConfigHelper's config and the debug switch from AppInfoManager, so
     * both must be loaded before init runs.
     */
    private static TTAdConfig buildConfig(Context context) {
        TTAdConfig.Builder configBuilder = new TTAdConfig.Builder();
        configBuilder.appId(AdConfigHelper.getConfig().getToutiao_app_id())
                .useTextureView(true)
                .appName(context.getResources().getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .customController(new TTCustomController() {
                    @Override
                    public boolean alist() {
                        return true;
                    }

                    // The SDK is refused Android id and phone state access, while the getters
                    // below still hand it IMEI, OAID, Android id and MAC values read through
                    // DeviceConfig.
                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getDevImei() {
                        return DeviceConfig.getImei(context);
                    }

                    @Override
                    public String getDevOaid() {
                        return DeviceConfig.getOaid(context);
                    }

                    @Override
                    public String getAndroidId() {
                        return DeviceConfig.getAndroidId(context);
                    }

                    @Override
                    public String getMacAddress() {
                        return DeviceConfig.getMac(context);
                    }
                })
                .debug(AppInfoManager.getInstance().getConfig().isDebug())
                .supportMultiProcess(false);
        configBuilder.directDownloadNetworkType(0);
        return configBuilder.build();
    }

    private static void initSdk(Context context) {
        // Does nothing once a previous start has succeeded.
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    initialized = true;
                    DebugLogger.debug("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess());

                    if (initCallback != null) {
                        initCallback.onResult(true);
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    DebugLogger.debug("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);

                    if (initCallback != null) {
                        initCallback.onResult(false);
                    }
                }
            });
        }
    }

    public static void init(Context context) {
        initSdk(context);
    }

    /**
     * Returns null until the success callback has run, so callers must check for null before
     * loading ads.
     */
    public static TTAdManager getAdManager() {
        if (initialized) {
            return TTAdSdk.getAdManager();
        } else {
            return null;
        }
    }

    public static void setInitCallback(InitListener callback) {
        initCallback = callback;
    }

    public static void setDebugMode(boolean value) {

    }

    public interface InitListener {
        void onResult(boolean success);
    }

}
