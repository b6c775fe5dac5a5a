/*
 * Hosts the app's four bottom tabs and the start-up work around them. initView wires the tab bar
 * and two header shortcuts, shows tab 0, starts and binds PlayerService, may load a start-up ad,
 * and requests the OAID. A tab tap goes through onClick, which ignores the tab already open, to
 * switchTab. switchTab hides every fragment in the manager, then shows or adds the chosen one
 * under its class-name tag. Tabs 1 to 3 each show one TabInterstitialAd the first time they are
 * opened in an activity instance, and a failed full-screen video ad falls back to an interstitial.
 */
package com.lg.sweetjujubeopera.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ads.AdConfigHelper;
import app.ads.TabInterstitialAd;

import app.common.core.manager.AppSession;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.fragment.BrowseHistoryFragment;
import com.lg.sweetjujubeopera.fragment.HomeOperaFragment;
import com.lg.sweetjujubeopera.fragment.MyFragment;
import com.lg.sweetjujubeopera.fragment.OperaBalladSingingMainFragment;
import com.lg.sweetjujubeopera.service.PlayerService;
import com.lg.sweetjujubeopera.utlis.AdSdkInitializer;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.valsator.xiqu.R;

import java.util.List;

/**
 * @Description: 主导航页
 *
 */

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * -1 means no tab has been shown yet; switchTab stores the index it just displayed, and
     * onClick compares taps against it so the open tab is not switched to again.
     */
    private int currentTab = -1;
    private LinearLayout layoutOpera;
    private LinearLayout layoutSquare;
    private LinearLayout layoutHealth;
    private LinearLayout layoutMine;
    private TextView txtOpera;
    private TextView txtHealth;

    /**
     * Each fragment field is filled lazily by switchTab, either with the fragment the manager
     * restored under its tag or with a new instance.
     */
    private HomeOperaFragment operaFragment;
    private BrowseHistoryFragment squareFragment;
    private OperaBalladSingingMainFragment balladFragment;//戏曲歌谣主界面
    private MyFragment mineFragment;

    //记录是否已展示广告
    private boolean operaAdShown;
    /**
     * Each flag gates one TabInterstitialAd: tab 1 sets operaAdShown, tab 2 sets balladAdShown and
     * tab 3 sets mineAdShown, while tab 0 shows no tab ad. The flags live only in memory, so a
     * recreated activity shows the ads again.
     */
    private boolean balladAdShown;
    private boolean mineAdShown;

    /**
     * Set when the bind completes; it is null until then, and onServiceDisconnected leaves it as
     * it was.
     */
    private PlayerService.PlayerBinder playerBinder;
    private ServiceConnection playerConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            playerBinder = (PlayerService.PlayerBinder) binder;
        }
    };
    /**
     * Replaced each time loadInterstitialAd runs; its listener reads this field to show the ad and
     * to read its eCPM.
     */
    private UnifiedInterstitialAD interstitialAd;


    /**
     * 隐藏所有Fragment
     */
    private void hideAllFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        Fragment fragment;
        if (fragments != null) {
            // Each fragment is hidden in its own transaction, and an empty list hides nothing;
            // switchTab relies on this so that only the chosen tab is visible afterwards.
            for (int i = 0; i < fragments.size(); i++) {
                fragment = fragments.get(i);
                fragmentManager.beginTransaction().hide(fragment).commit();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Header shortcuts: this one opens the hot list, the next one the search screen.
        findViewById(R.id.music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HotListActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.layout_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,SearchActivity.class));
            }
        });

        layoutOpera = (LinearLayout) findViewById(R.id.layout_opera);
        layoutSquare = (LinearLayout) findViewById(R.id.layout_square);
        layoutHealth = (LinearLayout) findViewById(R.id.layout_health);
        layoutMine = (LinearLayout) findViewById(R.id.layout_mine);
        txtOpera = (TextView) findViewById(R.id.txt_opera);
        txtHealth = (TextView) findViewById(R.id.txt_health);
        layoutOpera.setOnClickListener(this);
        layoutSquare.setOnClickListener(this);
        layoutHealth.setOnClickListener(this);
        layoutMine.setOnClickListener(this);
        // Labels for tabs 0 and 2 are set here and replace whatever text the layout gives them.
        txtOpera.setText("首页");
        txtHealth.setText("畅听");
        // Tab 0 is shown directly, not through onClick, which also sets currentTab to 0, so a
        // later tap on that tab is ignored.
        switchTab(0);
        startPlayerService();

        // The start-up video ad is tried only when a config exists, ads are not switched off and
        // the start ad type is exactly "halfscreen"; any other type loads nothing here.
        if (AdConfigHelper.getConfig() != null && !AdConfigHelper.getConfig().isHide_all_ad()) {
            if ("halfscreen".equals(AdConfigHelper.getConfig().getStart_ad_type())) {
                loadSplashVideoAd();
            }
        }
        //获取OAID标识
        UMConfigure.getOaid(getApplicationContext(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                // AppSession is only updated with a non-empty OAID; a null or empty result is
                // ignored.
                if (!TextUtils.isEmpty(oaid)) {
                    DebugLogger.info(TAG, "oaid:" + oaid);
                    AppSession.getInstance().setOaid(oaid);
                }
            }
        });

    }

    /**
     * 启动播放服务
     */
    private void startPlayerService() {
        Intent intent = new Intent(this, PlayerService.class);
        // From API 26 the service must be started with startForegroundService, and the platform
        // then expects the service to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // BIND_AUTO_CREATE delivers the PlayerBinder through playerConnection. Because the service
        // was also started, unbinding later does not stop it on its own.
        bindService(intent, playerConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 加载插屏广告
     */
    private void loadInterstitialAd() {
        // Precondition: AdConfigHelper.getConfig() is non-null here. The only caller path,
        // loadSplashVideoAd's error callback, is reached after initView has checked it.
        interstitialAd = new UnifiedInterstitialAD(this, AdConfigHelper.getConfig().getTencent_start_ad_id(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                DebugLogger.info(TAG, "load gdt success !");
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                DebugLogger.info(TAG, "load gdt failed: " + adError.toString());
            }

            @Override
            public void onADOpened() {
                DebugLogger.info(TAG, "load gdt adOpened !");
            }

            @Override
            public void onADExposure() {
                DebugLogger.info(TAG, "load gdt adExposure !");
                // Every exposure raises the total show counter; this is the same key the
                // full-screen video path increments.
                SPUtils.getInstance().put("sp_total_ad_show_count", SPUtils.getInstance().getInt("sp_total_ad_show_count", 0) + 1);
                // Only exposures with a positive eCPM add to the income count and total.
                if (interstitialAd != null && interstitialAd.getECPM() > 0) {
                    SPUtils.getInstance().put("sp_total_gm_count", SPUtils.getInstance().getInt("sp_total_gm_count", 0) + 1);
                    String totalAmount = SPUtils.getInstance().getString("sp_total_gm_incomes", "");
                    if (TextUtils.isEmpty(totalAmount)) {
                        totalAmount = "0";
                    }
                    // The running total is stored as a string. An empty value is read as 0 and the
                    // eCPM is added: for example, stored "12.5" with an eCPM of 30 becomes "42.5".
                    // The report then sends this eCPM together with the new total.
                    SPUtils.getInstance().put("sp_total_gm_incomes", String.valueOf(Double.valueOf(totalAmount) + Double.valueOf(interstitialAd.getECPM())));
                    AdConfigHelper.reportAdDisplay(getApplicationContext(), "gdt", "插屏广告", interstitialAd.getECPM() + "", SPUtils.getInstance().getString("sp_total_gm_incomes", ""));
                }
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                DebugLogger.info(TAG, "load gdt closed !");
            }

            @Override
            public void onRenderSuccess() {
                //渲染成功后展示
                if(interstitialAd!=null){
                    // The ad is shown only once rendering succeeds, so loadAD below is the only
                    // call needed to get it on screen.
                    interstitialAd.show();
                }
            }

            @Override
            public void onRenderFail() {
            }
        });
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .build();
        // The video options must be in place before loadAD starts the request.
        interstitialAd.setVideoOption(videoOption);
        interstitialAd.loadAD();
    }

    /**
     * 加载全屏视频广告
     */
    private void loadSplashVideoAd() {
        // Nothing is requested unless the ad manager exists and a start ad id is configured.
        if (AdSdkInitializer.getAdManager() != null) {
            if (!TextUtils.isEmpty(AdConfigHelper.getConfig().getToutiao_start_ad_id())) {
                TTAdNative mTTAdNative = AdSdkInitializer.getAdManager().createAdNative(this);
                // Requests a single preloaded ad at an express size of 300 by 450.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(AdConfigHelper.getConfig().getToutiao_start_ad_id())
                        .setAdCount(1)
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(300, 450)
                        .setOrientation(1)
                        .build();
                mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        DebugLogger.info(TAG, "loadHalfAd error:" + message);
                        DebugLogger.isEnabled();
                        // On a load error the interstitial ad is requested as a fallback.
                        loadInterstitialAd();//加载备用广告展示
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        // The ad is counted and shown as soon as it loads; the cached callbacks
                        // below do nothing.
                        SPUtils.getInstance().put("sp_total_ad_show_count", SPUtils.getInstance().getInt("sp_total_ad_show_count", 0) + 1);
                        ttFullScreenVideoAd.showFullScreenVideoAd(MainActivity.this);
                    }

                    @Override
                    public void onFullScreenVideoCached() {

                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

                    }
                });
            }
        }
    }

    /**
     * Only direct children have their selected state changed; views nested deeper are left as they
     * are.
     */
    private void setChildrenSelected(ViewGroup layout, boolean flag) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            layout.getChildAt(i).setSelected(flag);
        }
    }

    /**
     * Valid indices are 0 to 3. Any other index still runs hideAllFragments, so every tab ends up
     * hidden while the selection and currentTab stay unchanged.
     */
    private void switchTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        hideAllFragments();
        switch (index) {
            case 0:
                setChildrenSelected(layoutOpera, true);
                setChildrenSelected(layoutSquare, false);
                setChildrenSelected(layoutHealth, false);
                setChildrenSelected(layoutMine, false);
                // The field is null on first use and after the activity is recreated. In the
                // second case the manager still holds the restored fragment under its tag, and
                // reusing it avoids adding a second copy.
                if (operaFragment == null) {
                    Fragment restored = fm.findFragmentByTag(HomeOperaFragment.class.getSimpleName());
                    operaFragment = restored != null ? (HomeOperaFragment) restored : new HomeOperaFragment();
                }
                // The fragment is shown if the manager already has it; otherwise it is added to
                // the container under the class-name tag that the lookup above searches for.
                if (fm.findFragmentByTag(HomeOperaFragment.class.getSimpleName()) != null) {
                    fm.beginTransaction().show(operaFragment).commit();
                } else {
                    fm.beginTransaction().add(R.id.container, operaFragment, HomeOperaFragment.class.getSimpleName()).commit();
                }
                currentTab = index;
                break;
            case 1:
                setChildrenSelected(layoutOpera, false);
                setChildrenSelected(layoutSquare, true);
                setChildrenSelected(layoutHealth, false);
                setChildrenSelected(layoutMine, false);
                if (squareFragment == null) {
                    Fragment restored = fm.findFragmentByTag(BrowseHistoryFragment.class.getSimpleName());
                    squareFragment = restored != null ? (BrowseHistoryFragment) restored : new BrowseHistoryFragment();
                }
                if (fm.findFragmentByTag(BrowseHistoryFragment.class.getSimpleName()) != null) {
                    fm.beginTransaction().show(squareFragment).commit();
                } else {
                    fm.beginTransaction().add(R.id.container, squareFragment, BrowseHistoryFragment.class.getSimpleName()).commit();
                }
                currentTab = index;
                // Tab 1 is gated by operaAdShown, so its ad appears only on the first visit.
                if (!operaAdShown) {
                    TabInterstitialAd interstitialAd = new TabInterstitialAd(this);
                    interstitialAd.showTabAd();
                    operaAdShown = true;
                }
                break;
            case 2:
                setChildrenSelected(layoutOpera, false);
                setChildrenSelected(layoutSquare, false);
                setChildrenSelected(layoutHealth, true);
                setChildrenSelected(layoutMine, false);
                if (balladFragment == null) {
                    Fragment restored = fm.findFragmentByTag(OperaBalladSingingMainFragment.class.getSimpleName());
                    balladFragment = restored != null ? (OperaBalladSingingMainFragment) restored : new OperaBalladSingingMainFragment();
                }
                if (fm.findFragmentByTag(OperaBalladSingingMainFragment.class.getSimpleName()) != null) {
                    fm.beginTransaction().show(balladFragment).commit();
                } else {
                    fm.beginTransaction().add(R.id.container, balladFragment, OperaBalladSingingMainFragment.class.getSimpleName()).commit();
                }
                currentTab = index;
                // Tab 2's ad likewise appears only on its first visit.
                if (!balladAdShown) {
                    TabInterstitialAd interstitialAd = new TabInterstitialAd(this);
                    interstitialAd.showTabAd();
                    balladAdShown = true;
                }
                break;
            case 3:
                setChildrenSelected(layoutOpera, false);
                setChildrenSelected(layoutSquare, false);
                setChildrenSelected(layoutHealth, false);
                setChildrenSelected(layoutMine, true);
                if (mineFragment == null) {
                    Fragment restored = fm.findFragmentByTag(MyFragment.class.getSimpleName());
                    mineFragment = restored != null ? (MyFragment) restored : new MyFragment();
                }
                if (fm.findFragmentByTag(MyFragment.class.getSimpleName()) != null) {
                    fm.beginTransaction().show(mineFragment).commit();
                } else {
                    fm.beginTransaction().add(R.id.container, mineFragment, MyFragment.class.getSimpleName()).commit();
                }
                currentTab = index;
                // Tab 3's ad likewise appears only on its first visit.
                if (!mineAdShown) {
                    TabInterstitialAd interstitialAd = new TabInterstitialAd(this);
                    interstitialAd.showTabAd();
                    mineAdShown = true;
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // A tap on the open tab returns early, so neither the fragment transactions nor the ad
        // checks run again.
        switch (v.getId()) {
            case R.id.layout_opera:
                if (currentTab == 0) {
                    return;
                }
                switchTab(0);
                break;
            case R.id.layout_square:
                if (currentTab == 1) {
                    return;
                }
                switchTab(1);
                break;
            case R.id.layout_health:
                if (currentTab == 2) {
                    return;
                }
                switchTab(2);
                break;
            case R.id.layout_mine:
                if (currentTab == 3) {
                    return;
                }
                switchTab(3);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is unbound and then started again, so it keeps running as a started service
        // after this activity is gone.
        unbindService(playerConnection);
        Intent intent = new Intent(this, PlayerService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

}
