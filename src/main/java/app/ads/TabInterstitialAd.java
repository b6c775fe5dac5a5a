/*
 * Shows one ad when the user switches tabs, rotating between the GDT unified interstitial and the
 * TT full-screen video as listed in the config's tab_advert entries. showTabAd picks a network
 * from the list entry at a persisted index tab_poll, then advances that index. A GDT load that
 * returns no ad falls back to a TT load. Each ad shows itself as soon as it is ready: GDT on
 * render success and TT on video load. Both are built and shown on the Activity passed to the
 * constructor.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lg.sweetjujubeopera.app.MyApp;
import com.lg.sweetjujubeopera.utlis.AdSdkInitializer;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.PrefsManager;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class TabInterstitialAd {
    private static final String logTag = "b";
    private Activity activity;
    /**
     * Kept as a field so the render callback can show this same instance; each loadGdtAd call
     * replaces it.
     */
    private UnifiedInterstitialAD gdtAd;

    public TabInterstitialAd(Activity activity) {
        this.activity = activity;
    }

    /**
     * 加载广点通插屏
     */
    private void loadGdtAd() {

        // The slot ID comes from the tencent_tab_ad_id config entry.
        gdtAd = new UnifiedInterstitialAD(activity, AdConfigHelper.getConfig().getTencent_tab_ad_id(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                DebugLogger.info(logTag, "load gdt success !");
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                // Falling back here means one showTabAd call can request from both networks. The
                // rotation index has already been advanced by then, because loadAD returns before
                // this callback runs.
                DebugLogger.info(logTag, "load gdt failed: " + adError.toString());
//                加载失败后再加载csj
                loadTtAd();
            }

            @Override
            public void onADOpened() {
                DebugLogger.info(logTag, "load gdt adOpened !");
            }

            @Override
            public void onADExposure() {
                DebugLogger.info(logTag, "load gdt adExposure !");
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                DebugLogger.info(logTag, "load gdt closed !");
            }

            @Override
            public void onRenderSuccess() {
                // Shows the ad as soon as rendering finishes, so loading and display happen in one
                // step.
                if (gdtAd != null) {
                    gdtAd.show();
                }
                if (gdtAd != null) {
                    gdtAd.getECPM();
                }
            }

            @Override
            public void onRenderFail() {
            }
        });

        // Configured before loadAD is called.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .build();
        gdtAd.setVideoOption(videoOption);
        gdtAd.loadAD();
    }

    /**
     * 加载头条
     */
    private void loadTtAd() {
        // The slot ID is read from config on every call and logged, so requests can be matched to
        // slots.
        String toutiao_tab_ad_id = AdConfigHelper.getConfig().getToutiao_tab_ad_id();
        DebugLogger.info(logTag, "load tt inter ad id:" + toutiao_tab_ad_id);
        TTAdNative mTTAdNative = AdSdkInitializer.getAdManager().createAdNative(activity);
        // Requests one ad with an express size of 300x450 and deep links allowed; orientation 1 is
        // passed to the SDK as given.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(toutiao_tab_ad_id)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 450)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // Errors are only logged; TT has no further fallback.
                DebugLogger.info(logTag, "load tt interactionexpress error:" + message);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    /**
     * 展示TAB广告（轮流加载）
     */
    public void showTabAd() {
        // When all ads are hidden or tab ads are switched off, nothing loads and tab_poll stays
        // unchanged.
        if (AdConfigHelper.getConfig().isHide_all_ad() || !AdConfigHelper.getConfig().isShow_tab_advert()) {
            return;
        }

        // getIntOrZero gives 0 for a missing key, so the rotation starts at the first entry.
        int tab_poll = PrefsManager.getDefault(MyApp.getAppContext()).getIntOrZero("tab_poll");
        // Wraps an index that reached the list size or was left over from a longer list. For
        // example, with 2 entries a stored 2 becomes 0.
        if (AdConfigHelper.getConfig().getTab_advert() != null
                && tab_poll >= AdConfigHelper.getConfig().getTab_advert().size()) {     //防止出现意外的情况
            tab_poll = 0;
        }

        // A null or empty list, an empty entry, or any name other than tencent all load TT. With
        // [tencent, x], stored 0 loads GDT and stores 1; the next call loads TT and stores 2; the
        // call after that wraps 2 to 0.
        if (AdConfigHelper.getConfig().getTab_advert() != null && AdConfigHelper.getConfig().getTab_advert().size() > 0) {
            String currentId = AdConfigHelper.getConfig().getTab_advert().get(tab_poll);
            if (!TextUtils.isEmpty(currentId)) {
                if (currentId.equals("tencent")) {
                    loadGdtAd();
                } else {
                    loadTtAd();
                }
            } else {
//                为空则加载TT广告
                loadTtAd();
            }
        } else {
            loadTtAd();
        }

        PrefsManager pm = PrefsManager.getDefault(MyApp.getAppContext());
        // The pre-increment stores the next position; a value equal to the list size is wrapped by
        // the check above on the next call.
        pm.putInt2("tab_poll", ++tab_poll);
    }
}
