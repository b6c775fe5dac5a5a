package base.common.core.manager;

import android.app.Application;

import app.common.core.manager.AppInfoManager;

import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AdSdkInitializer;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the SDKs that may run only after the user has accepted the agreement: Umeng analytics
 * and the Pangle ad SDK. MyApp attaches the application at start and calls initAll once the
 * agreement is stored.
 */
public class SdkInitializer {
    private static Application application;

    public static void attach(Application app) {
        application = app;
    }

    public static void initAll() {
        UMConfigure.init(application, AppConfig.getUmengAppKey(),
                AppInfoManager.getInstance().getAppInfo().getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
        AdSdkInitializer.init(application);
    }
}
