/*
 * Keeps one shared AppInfoBean behind a lazily created singleton, and hands out the application
 * and its context from MyApp, so callers need no direct reference to MyApp.
 */
package app.common.core.manager;

import android.app.Application;
import android.content.Context;

import com.lg.sweetjujubeopera.app.MyApp;
import com.lg.sweetjujubeopera.bean.AppInfoBean;

/**
 * Holds the app info (channel, version, name, debug flag) MyApp reads at start, and the
 * application.
 */
public class AppInfoManager {
    private static AppInfoManager instance;
    /**
     * Starts as an empty bean, so the getters return a non-null object even before setAppInfo
     * runs.
     */
    private AppInfoBean appInfo = new AppInfoBean();

    public static AppInfoManager getInstance() {
        if (instance == null) {
            synchronized (AppInfoManager.class) {
                if (instance == null) {
                    instance = new AppInfoManager();
                }
            }
        }
        return instance;
    }

    public void setAppInfo(AppInfoBean appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfoBean getAppInfo() {
        return appInfo;
    }

    /**
     * getAppInfo, getInfo and getConfig all return the same object, so a change made through one
     * is seen through the others.
     */
    public AppInfoBean getInfo() {
        return appInfo;
    }

    public AppInfoBean getConfig() {
        return appInfo;
    }

    public Context getContext() {
        return MyApp.getAppContext();
    }

    public Application getApplication() {
        return MyApp.instance;
    }
}
