/*
 * Runs the launch screen: after a one-time privacy agreement it requests an ad configuration from
 * the server, initializes the ad SDKs, tries a TTAdSdk splash ad, falls back to a GDT SplashAD,
 * and then opens MainActivity. Control passes onCreate → loadAdConfig → initAdSdk →
 * loadSplashOrSkip → prepareFeedAd → loadToutiaoSplashAd → loadGdtSplashAd, each step started from
 * the previous one's callback. The configuration stored through AdConfigHelper.setConfig in
 * loadAdConfig is read by every later step, so none of them may run before it succeeds. Network,
 * init and no-ad failures end in jumpToMain, either directly or through the fallback ad.
 */
package com.lg.sweetjujubeopera.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.ads.AdConfigHelper;
import base.app.common.manager.AgreementManager;
import app.common.core.manager.AppInfoManager;
import app.common.core.manager.AppSession;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lg.sweetjujubeopera.bean.AdConfigBean;
import com.lg.sweetjujubeopera.bean.AdPositionCfg;
import com.lg.sweetjujubeopera.bean.HistoryBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AdSdkInitializer;
import com.lg.sweetjujubeopera.utlis.AppLabelUtils;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.HistoryDaoManager;
import com.lg.sweetjujubeopera.utlis.MmkvManager;
import com.lg.sweetjujubeopera.utlis.PrefsManager;
import com.lg.sweetjujubeopera.utlis.SplashAdManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.valsator.xiqu.R;

import java.util.List;

public class SplashActivity extends AppCompatActivity {
    /**
     * These four view fields are assigned by ButterKnife.bind in onCreate through
     * SplashActivity_ViewBinding.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.skip)
    TextView skip;
    /**
     * Holds the last loaded TTAdSdk splash; gdtSplashAd is read in onADExposure for its eCPM.
     */
    private TTSplashAd toutiaoSplashAd;
    private SplashAD gdtSplashAd;
    /**
     * Counts down 5 seconds in 1-second ticks. onTick shows whole seconds left, floored (3999 ms →
     * 3), and onFinish leaves through jumpToMain, which also cancels this timer.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            skip.setText(String.format("点击跳过 %d", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            jumpToMain();
        }
    };
    /**
     * When true, onResume leaves for MainActivity instead of staying on the splash.
     */
    private boolean skipOnResume;
    /**
     * Set only by the agree button of the agreement dialog, then passed to MainActivity as the
     * isFirstInstalled extra.
     */
    private boolean isFirstInstalled = false;

    private HistoryDaoManager historyDaoManager;

    /**
     * Sends the ad-config GET with channel, app version, watch-history size, active days, platform
     * label and the common params. On success it stores the config and the per-slot platforms and
     * then initializes the SDKs; otherwise it opens MainActivity.
     */
    private void loadAdConfig() {
        historyDaoManager = new HistoryDaoManager(this);
        // Round-trips the stored history through Gson into a List<HistoryBean>; only its size is
        // used, as video_count.
        List<HistoryBean> data = new Gson().fromJson(new Gson().toJson(historyDaoManager.getAllHistory()), new TypeToken<List<HistoryBean>>() {
        }.getType());
        GetRequest getRequest = OkGo.<String>get(AppConfig.baseUrl + "m=getAdConfig")
                .params("channel", AppInfoManager.getInstance().getInfo().getChannel())
                .params("version", AppUtils.getVersionName(this))
                .params("video_count", "" + data.size())
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("platform", AppLabelUtils.getAppLabel())
                .params(AppConfig.getCommonParams());
        getRequest.execute(new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or HTTP error skips ads entirely.
                jumpToMain();
            }

            @Override
            public void onSuccess(Response<String> response) {
                DebugLogger.info("SplashActivity", response.body());
                AdConfigBean bean = new Gson().fromJson(response.body(), AdConfigBean.class);
                if (bean.isSuccess()) {
                    AdPositionCfg data = bean.getResult();
                    AdConfigHelper.setConfig(data);
                    // Debug mode is switched on here, before initAdSdk runs, so that it is in
                    // place when the SDKs start.
                    if (data.isShow_advert_confirm()) {
                        AdSdkInitializer.setDebugMode(true);
                    }

                    int ad_num_index;
                    // Maps the launch counter (0–4, rotated in onCreate) to a list index: 0 and 1
                    // both give 0, 2 gives 1, and 4 gives 3. Each per-slot list in the response
                    // must hold at least ad_num_index + 1 entries, or get() throws
                    // IndexOutOfBoundsException.
                    if (SPUtils.getInstance().getInt("ad_num") == 0) {
                        ad_num_index = 0;
                    } else {
                        ad_num_index = SPUtils.getInstance().getInt("ad_num") - 1;
                    }

                    //广告分配
                    SPUtils.getInstance().put("start_ad", data.getStart_ad().get(ad_num_index));
                    // Each slot's chosen entry is saved under its own SPUtils key, while
                    // video_advert_type is stored whole rather than indexed.
                    SPUtils.getInstance().put("native_ad", data.getNative_ad().get(ad_num_index));
                    SPUtils.getInstance().put("draw_ad", data.getDraw_ad().get(ad_num_index));
                    SPUtils.getInstance().put("video_advert_type", data.getVideo_advert_type());
                    SPUtils.getInstance().put("recommend_ad", data.getRecommend_ad().get(ad_num_index));

                    // Reached only after the config has been stored, which initAdSdk and the later
                    // steps read through AdConfigHelper.getConfig().
                    initAdSdk();
                } else {
                    jumpToMain();
                }
            }
        });
    }

    /**
     * Wraps the work in runOnUiThread so SDK and network callbacks can call it. It stops the
     * countdown so that onFinish cannot navigate again, clears the container to detach any ad
     * view, and finishes this activity.
     */
    private void jumpToMain() {
        SplashActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                countDownTimer.cancel();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("isFirstInstalled", isFirstInstalled);
                startActivity(intent);
                if (mSplashContainer != null) {
                    mSplashContainer.removeAllViews();
                }
                finish();
            }
        });
    }

    /**
     * Initializes GDTAdSdk only when the config carries an app id. It then continues straight to
     * the splash if TTAdSdk is already initialized, or waits for AdSdkInitializer's result.
     */
    private void initAdSdk() {
        DebugLogger.info("SplashActivity", "initAdSdk");
        //设定优量汇初始化
        if (!TextUtils.isEmpty(AdConfigHelper.getConfig().getTencent_app_id())) {
            GDTAdSdk.init(getApplicationContext(), AdConfigHelper.getConfig().getTencent_app_id());
        }

        //初始化穿山甲
        if (TTAdSdk.isInitSuccess()) {//是否初始化成功
            DebugLogger.info("SplashActivity", "tt ad sdk isInitSuccess !");
            loadSplashOrSkip();
        } else {
            // The callback is set before init so the init result reaches this screen. If init
            // fails, MainActivity is opened without a splash ad.
            AdSdkInitializer.setInitCallback(new AdSdkInitializer.InitListener() {
                @Override
                public void onResult(boolean success) {
                    DebugLogger.info("SplashActivity", "init tt sdk " + success);
                    if (success) {
                        loadSplashOrSkip();
                    } else {
                        jumpToMain();
                    }
                }
            });
            AdSdkInitializer.init(getApplicationContext());
        }
    }

    /**
     * Views are bound and the logo and app name are set first, so even an instance that finishes
     * at once still has its layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        logo.setImageResource(AppConfig.getLogoResId());
        name.setText(AppInfoManager.getInstance().getInfo().getAppName());
        // A launch into an existing task is closed here, before the ad counter rotates or any
        // request starts.
        if (!this.isTaskRoot()) {
            finish();
            return;
        }
        // Rotates ad_num across launches: absent → 0, then 1, 2, 3, 4, and back to 0 after 4.
        // loadAdConfig turns this value into a list index.
        if (!SPUtils.getInstance().contains("ad_num")) {
            SPUtils.getInstance().put("ad_num", 0);
        } else {
            if (SPUtils.getInstance().getInt("ad_num") < 4) {
                SPUtils.getInstance().put("ad_num", SPUtils.getInstance().getInt("ad_num") + 1);
            } else {
                SPUtils.getInstance().put("ad_num", 0);
            }
        }
        PrefsManager.getDefault(getApplicationContext()).putString2("first", "yes");
        // Ad loading starts only once this flag is true, either here or from the agree button in
        // initAgreementDialog.
        boolean isFirstInstall = MmkvManager.getBoolean("sp_key_first_use");
        // 如果没有勾选过同意，便弹出弹框
        if (!isFirstInstall) {
            // initAgreementDialog may run before showDialog because its listeners read the dialog
            // field only when clicked, by which time showDialog has assigned it.
            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_xieyi, null);
            initAgreementDialog(dialogView);
            showDialog(dialogView);
        } else {
            loadAdConfig();
        }
    }

    private void initAgreementDialog(View dialogView) {
        TextView checkBox = dialogView.findViewById(R.id.app_text);
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod makes the links inside buildPrivacyText's result tappable.
        checkBox.setText(AppConfig.buildPrivacyText(this));
        TextView noAgress = dialogView.findViewById(R.id.no_agree);
        TextView yes = dialogView.findViewById(R.id.yes_agree);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this launch as first use for MainActivity, saves consent in MMKV and
                // through AgreementManager, and then starts the same loadAdConfig path a returning
                // user takes.
                isFirstInstalled = true;
                dialog.dismiss();
                MmkvManager.put("sp_key_first_use", true);
                AgreementManager.markAgreed();
                loadAdConfig();
            }
        });
        noAgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the splash without opening MainActivity and stores nothing, so
                // the dialog appears again on the next launch.
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * When hide_all_ad is set, both the feed platform choice and the splash request are skipped.
     */
    private void loadSplashOrSkip() {
        //关闭全部广告后直接进入主页
        if (!AdConfigHelper.getConfig().isHide_all_ad()) {
            prepareFeedAd();
        } else {
            jumpToMain();
        }
    }

    /**
     * 设置信息流广告的平台，从原生广告中取一个.
     */
    private void prepareFeedAd() {
        // Picks the feed platform round-robin from native_ad, keeping the next index in
        // AdConfigHelper. With three entries the stored index runs 0 → 1 → 2 → 3; at 3 it is out
        // of range, so index 0 is used and 0 is stored, and the following call uses 0 again before
        // advancing.
        if (AdConfigHelper.getConfig().getNative_ad() != null && AdConfigHelper.getConfig().getNative_ad().size() > 0) {
            //信息流拉到最后一个的时候，重置成第一个平台
            int index = AdConfigHelper.getFeedLoopIndex();
            if (index > AdConfigHelper.getConfig().getNative_ad().size() - 1) {
                index = 0;
                AdConfigHelper.setFeedLoopIndex(0);
            } else {
                //将index加一存储
                AdConfigHelper.setFeedLoopIndex(index + 1);
            }
            DebugLogger.info("SplashActivity", "feed index:" + index);
            MmkvManager.put("key_feed_platform", AdConfigHelper.getConfig().getNative_ad().get(index));
        }
        // The splash is requested whether or not native_ad had any entries.
        loadToutiaoSplashAd();
    }

    /**
     * Fallback splash: fetches a GDT SplashAD for the config's placement and shows it in
     * mSplashContainer. Its dismissal or no-ad callback opens MainActivity.
     */
    private void loadGdtSplashAd() {

        String placementId = AdConfigHelper.getConfig().getTencent_splash_ad_id();

        SplashADListener gdtSplashADListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                jumpToMain();
            }

            @Override
            public void onNoAD(AdError adError) {
                DebugLogger.info("SplashActivity", "==TT=onError==" + adError.getErrorMsg());
                jumpToMain();
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADTick(long l) {
                // Rounds the remaining milliseconds to whole seconds (2600 → 3), whereas the
                // countdown timer floors.
                skip.setText(String.format("点击跳过 %d", Math.round(l / 1000f)));
            }

            @Override
            public void onADExposure() {
                //用户展示广告时，累计用户观看广告的总收益
                //聚合平台 回传
                if (gdtSplashAd != null && gdtSplashAd.getECPM() > 0) {
                    String total_gm_incomes = SPUtils.getInstance().getString("sp_total_gm_incomes");
                    // A missing or empty total starts from "0" so that Double.valueOf does not
                    // throw.
                    if (TextUtils.isEmpty(total_gm_incomes)) {
                        total_gm_incomes = "0";
                    }
                    SPUtils.getInstance().put("sp_total_gm_incomes", String.valueOf(Double.valueOf(total_gm_incomes) + Double.valueOf(gdtSplashAd.getECPM())));
                    SPUtils.getInstance().put("sp_total_gm_count", SPUtils.getInstance().getInt("sp_total_gm_count") + 1);
                    AdConfigHelper.reportAdDisplay(SplashActivity.this, "gdt", "开屏广告", String.valueOf(gdtSplashAd.getECPM()),SPUtils.getInstance().getString("sp_total_gm_incomes", ""));
                }
            }

            @Override
            public void onADLoaded(long l) {
            }
        };
        gdtSplashAd = new SplashAD(this, placementId, gdtSplashADListener, 3000);
        gdtSplashAd.fetchAndShowIn(mSplashContainer);
    }

    /**
     * Primary splash: with no ad manager from AdSdkInitializer it goes straight to the GDT
     * fallback. Otherwise it requests a TTAdSdk splash with a 3000 ms timeout.
     */
    private void loadToutiaoSplashAd() {
        if (AdSdkInitializer.getAdManager() == null) {
            loadGdtSplashAd();
            return;
        }
        String adId = AdConfigHelper.getConfig().getToutiao_splash_ad_id();
        //创建TTAdNative对象
        TTAdNative mTTAdNative = AdSdkInitializer.getAdManager().createAdNative(this);
        SplashAdManager.getInstance().setVisible(false);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setImageAcceptedSize(1080, 1920)
                .build();//此处设置宽高单位为px;
        //请求广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                DebugLogger.info("SplashActivity", "==TT=onError==" + message);
                // Error and timeout both clear the container and fall back to the GDT splash in
                // the same container.
                mSplashContainer.removeAllViews();
                loadGdtSplashAd();
            }

            @MainThread
            @Override
            public void onTimeout() {

                mSplashContainer.removeAllViews();
                loadGdtSplashAd();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                DebugLogger.info("SplashActivity", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                toutiaoSplashAd = ad;
                View view = ad.getSplashView();
                // The view is attached only while the activity is still running. A missing view or
                // a finishing activity falls through to the GDT splash.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);

                } else {
                    mSplashContainer.removeAllViews();
                    loadGdtSplashAd();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        DebugLogger.info("SplashActivity", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        DebugLogger.info("SplashActivity", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        DebugLogger.info("SplashActivity", "onAdSkip");
                        mSplashContainer.removeAllViews();
                        loadGdtSplashAd();
                    }

                    @Override
                    public void onAdTimeOver() {
                        DebugLogger.info("SplashActivity", "onAdTimeOver");
                        mSplashContainer.removeAllViews();
                        loadGdtSplashAd();
                    }
                });
                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // hasShow limits the downloading message to one log line per ad, because
                        // onDownloadActive may be called repeatedly.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                            if (!hasShow) {
                                logDownloadStatus("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            logDownloadStatus("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            logDownloadStatus("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            logDownloadStatus("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            logDownloadStatus("安装完成...");
                        }
                    });
                }
            }
        }, 3000);

    }

    private void logDownloadStatus(String s) {
        DebugLogger.info("SplashActivity", s);
    }

    /**
     * 授权弹框
     */
    private Dialog dialog;

    /**
     * Shows the agreement dialog at wrap-content size. It cannot be dismissed by back or by an
     * outside touch, so the user must tap one of its two buttons.
     */
    private void showDialog(View dialogView) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogView, params);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Records that permissions were requested, logs each permission and its result, and opens
     * MainActivity whether or not any were granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLogger.info("SplashActivity", "onRequestPermissionResult()");
        MmkvManager.put("permission_requested", true);
        for (int i = 0; i < permissions.length; i++) {
            DebugLogger.info("SplashActivity", "---:" + permissions[i]);
        }
        for (int j = 0; j < grantResults.length; j++) {
            DebugLogger.info("SplashActivity", "---:" + grantResults[j]);
        }
        jumpToMain();

    }

    @Override
    protected void onResume() {
        // Returning to this screen with skipOnResume set leaves for MainActivity.
        if (skipOnResume) {
            jumpToMain();
        }
        super.onResume();
    }

}
