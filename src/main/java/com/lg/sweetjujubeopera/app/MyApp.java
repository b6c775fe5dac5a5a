/*
 * Prepares process-wide services when the app starts. It sets up key-value storage, toast style,
 * the HTTP client, ad config, the user and time managers, and the video player factory. It then
 * reads package and manifest metadata into an AppInfoBean, chooses either full SDK start-up or an
 * analytics pre-init based on a stored flag, opens the DAO session and updates the stored count of
 * active days. The static context, DAO session and MediaPlayer are assigned only in onCreate, so
 * they are null until it has run. MMKV.initialize has to run before any MmkvManager call.
 */
package com.lg.sweetjujubeopera.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;

import app.ads.AdConfigHelper;
import app.common.core.manager.AppInfoManager;
import app.common.core.manager.AppSession;
import base.common.core.manager.SdkInitializer;
import base.common.core.manager.TimeManager;
import app.shared.core.manager.UserManager;

import okhttp3.OkHttpClient;

import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastAliPayStyle;
import com.lg.sweetjujubeopera.bean.AppInfoBean;
import com.lg.sweetjujubeopera.bean.DaoMaster;
import com.lg.sweetjujubeopera.bean.DaoSession;
import com.lg.sweetjujubeopera.bean.WXConst;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.net.ParamsInterceptor;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.MmkvManager;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.valsator.xiqu.R;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyApp extends Application {
    private static final String TAG = MyApp.class.getSimpleName();
    public static MediaPlayer mediaPlayer;
    private String channel = "";
    //全局上下文
    private static Context appContext;

    /**
     * 获取全局上下文
     *
     * @return 上下文
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static MyApp instance;
    public static DaoSession daoSession;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * OkHttp runs application interceptors in the order they were added, so the logger sees each
     * request before ParamsInterceptor handles it.
     */
    public void initOkGo() {
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("okgo");     //log打印拦截器
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);              //log打印级别
        loggingInterceptor.setColorLevel(Level.INFO);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //添加拦截器
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new ParamsInterceptor(getApplicationContext()));

        //超时时间均为60秒
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);

        //使用数据库保持cookie
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));

        // 其他统一的配置
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式
                .setRetryCount(3);                              //全局统一超时重连次数

    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        MMKV.initialize(this);

// 支付宝样式
        ToastUtils.init(this);
        ToastUtils.initStyle(new ToastAliPayStyle(this));
        // 17 equals Gravity.CENTER; toasts are shifted 20 px on x and 0 on y.
        ToastUtils.setGravity(17, 20, 0);
        MmkvManager.init();
        // A single MediaPlayer is made here and shared through getMediaPlayer.
        mediaPlayer = new MediaPlayer();
        initOkGo();

        AdConfigHelper.loadConfig(this);
        UserManager.init(this);
        TimeManager.init(0L);
        SdkInitializer.attach(this);

        // 依次设置播放器工厂，最后一次设置生效
        VideoViewConfig.Builder builder = VideoViewConfig.newBuilder();
        builder.setPlayerFactory(IjkPlayerFactory.create());
        builder.setPlayerFactory(ExoMediaPlayerFactory.create());
        builder.setPlayerFactory(AndroidMediaPlayerFactory.create());
        VideoViewManager.setConfig(builder.build());

        // If the package lookup fails, this bean stays at its defaults and is still registered
        // below.
        AppInfoBean appInfoBean = new AppInfoBean();

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
            if (channel.startsWith("_")) {
                // Example: "__abc" becomes "_abc" here and "abc" at the second check below, so up
                // to two leading underscores are removed.
                channel = channel.substring(1, channel.length());
            }
            WXConst.setPackageName(packageInfo.packageName);
            // The manifest DEBUG flag is stored in the bean and also turns DebugLogger on or off.
            boolean isdebug = appInfo.metaData.getBoolean("DEBUG");
            appInfoBean.setAppName(getResources().getString(R.string.app_name));
            appInfoBean.setVersionName(packageInfo.versionName);
            appInfoBean.setVersionCode(String.valueOf(packageInfo.versionCode));
            appInfoBean.setDebug(isdebug);
            appInfoBean.setPackageName(packageInfo.packageName);
            appInfoBean.setChannelDebug(appInfo.metaData.getInt("CHANNEL_DEBUG"));
            DebugLogger.setEnabled(isdebug);
            if (channel.startsWith("_")) {
                channel = channel.substring(1, channel.length());
                appInfoBean.setChannel(channel);
            } else {
                appInfoBean.setChannel(channel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppInfoManager.getInstance().setAppInfo(appInfoBean);

        // getAppContext returns null until this line runs.
        appContext = getApplicationContext();

        AppConfig.init();
        String UMappkey = AppConfig.getUmengAppKey();
        // When the stored flag is true, every SDK starts; otherwise Umeng only gets a pre-init
        // with the app key and the stripped channel.
        if (MmkvManager.getBoolean("sp_key_first_use")) {
            SdkInitializer.initAll();
        } else {
            UMConfigure.preInit(appContext, UMappkey, channel);
        }

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "newxiqus.db"); // 创建数据库 newxiqus.db
        SQLiteDatabase db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();

        //计算活跃天数
        long lastTimeStamp = MmkvManager.getLong("sp_key_last_timestamp");
        // A stored timestamp of 0 means no earlier launch was recorded, so the count starts at 1.
        if (lastTimeStamp == 0) {
            DebugLogger.info(TAG, "-------------->0");
            AppSession.getInstance().setActiveDays(1);
            MmkvManager.put("sp_key_activity_days", 1);
        } else {
            int days = MmkvManager.getInteger("sp_key_activity_days");
            DebugLogger.info(TAG, "---------------->1-----" + days);

            // Example: with 3 days stored, a launch on the same day keeps 3 and a launch on a
            // later day stores 4. If the clock reads earlier than the stored time, the count stays
            // 3.
            if (AppUtils.isSameDay(System.currentTimeMillis(), lastTimeStamp)) {
                AppSession.getInstance().setActiveDays(days);
                DebugLogger.info(TAG, "---------------------->2");
            } else {
                if (System.currentTimeMillis() > lastTimeStamp) {
                    DebugLogger.info(TAG, "---------------------->3");
                    AppSession.getInstance().setActiveDays(days + 1);
                    MmkvManager.put("sp_key_activity_days", days + 1);
                } else {
                    DebugLogger.info(TAG, "---------------------->4");
                    AppSession.getInstance().setActiveDays(days);
                }
            }
        }

        DebugLogger.info(TAG, "------------------------>days:" + MmkvManager.getInteger("sp_key_activity_days") + "----->" + AppSession.getInstance().getActiveDays());

        // This is written after the comparison, so the next launch compares against this launch's
        // time.
        MmkvManager.put("sp_key_last_timestamp", System.currentTimeMillis());


    }
}
