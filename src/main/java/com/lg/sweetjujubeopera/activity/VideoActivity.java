/*
 * Plays one video at a time in a VideoView and manages the ads, membership prompts and watch-time
 * reporting around it. initData reads the launch extras, restores a resume position from local
 * history, loads the recommendation list and starts a banner rotation that repeats every two
 * minutes, then calls checkAdPolicy. checkAdPolicy either opens login or the membership price
 * dialog, starts a pre-roll (a feed, draw or reward ad from one of two SDKs), or plays at once;
 * every pre-roll exit path ends in playVideoNow. The player state listener adds elapsed play time
 * to stored counters, reports a watch record and, on completion, moves to the next video item in
 * the list. WeChat login runs as a chain from a broadcast through token, profile and server login,
 * and pay and login results come back as EventBus events that re-enter the ad and payment flow.
 */
package com.lg.sweetjujubeopera.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfigHelper;
import ui.dialog.PayDialog;
import app.common.core.event.LoginSuccessEvent;
import app.common.core.event.PayEvent;
import app.common.core.manager.AppInfoManager;
import app.common.core.manager.AppSession;
import app.shared.core.manager.UserManager;
import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lg.sweetjujubeopera.adapter.HottestVideoAdapter;
import com.lg.sweetjujubeopera.adapter.NewListAdapter;
import com.lg.sweetjujubeopera.app.MyApp;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.AdConfigBean;
import com.lg.sweetjujubeopera.bean.HistoryBean;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.bean.NewListBean;
import com.lg.sweetjujubeopera.bean.ProductPrice;
import com.lg.sweetjujubeopera.bean.UserInfo;
import com.lg.sweetjujubeopera.bean.WXConst;
import com.lg.sweetjujubeopera.bean.WeixinBean;
import com.lg.sweetjujubeopera.bean.WxTokenBean;
import com.lg.sweetjujubeopera.bean.WxUserInfo;
import com.lg.sweetjujubeopera.bean.YiJianBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.popupview.CustomAttachPopup;
import com.lg.sweetjujubeopera.utlis.AdSdkInitializer;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.HistoryDaoManager;
import com.lg.sweetjujubeopera.utlis.MmkvManager;
import com.lg.sweetjujubeopera.utlis.NetworkUtils;
import com.lg.sweetjujubeopera.utlis.PrefsManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoActivity extends BaseActivity {

    /**
     * Log tag for every DebugLogger call in this activity.
     */
    private static final String TAG = VideoActivity.class.getSimpleName();
    /**
     * Current item's stream URL, title and cover; playVideoNow plays these, and they are written
     * to history when switching items or on destroy.
     */
    private String videoUrl;
    private String videoName;
    private String coverUrl;
    /**
     * Read from the "tag" extra and only passed through to historyDao.save.
     */
    private String tag;
    private HistoryDaoManager historyDao;
    /**
     * launchType comes from the "type" extra and is passed to CustomAttachPopup; playCount is
     * stored with the history entry.
     */
    private int launchType, playCount;
    /**
     * Snapshot of local history; its size is sent as video_count with the recommendation and
     * watch-report requests, and it is reloaded after each manual switch.
     */
    private List<HistoryBean> historyList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_list)
    TextView tvList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.player)
    VideoView videoView;
    private NewListAdapter listAdapter;
    /**
     * Value of the "category_id" extra, handed to CustomAttachPopup when the list popup opens.
     */
    private String categoryIdArg = "";
    /**
     * Player position in ms, captured just before a manual switch or destroy and saved as the
     * history entry's resume point.
     */
    private long savedPosition = 0;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.sc_btn)
    LinearLayout scBtn;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.img_num)
    TextView imgNum;
    @BindView(R.id.back_box)
    ImageView backBox;
    @BindView(R.id.name_title)
    TextView nameTitle;
    @BindView(R.id.img_ad)
    FrameLayout imgAd;
    @BindView(R.id.img_ad_new)
    ImageView imgAdNew;
    @BindView(R.id.img_ad_box)
    RelativeLayout imgAdBox;
    /**
     * Favourite state for the current video; it is set only by a successful diggVideo or
     * cancelDigg response and decides which request sc_btn sends.
     */
    private boolean collected = false;
    /**
     * Display metrics captured in initData; the tv_list handler copies their density and
     * scaledDensity back before building the popup.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Metadata of the playing item, filled from extras or setPlayingInfo and sent with the
     * analytics event, recommendation query and watch reports.
     */
    private String categoryId, categoryName, artistId, artistName, repertoryId, repertoryName, videoTitle;
    @BindView(R.id.activity_play)
    LinearLayout activityPlay;
    /**
     * Cursor into the pic_3_ad provider list; loopAdTask wraps it and advances it once per run.
     */
    private int loopAdIndex = 0;
    /**
     * Handler created with the activity, used to post and repeat loopAdTask; onDestroy clears all
     * its callbacks.
     */
    private Handler handler = new Handler();
    /**
     * Banner rotation: each run picks a provider, loads one banner into imgAd and schedules itself
     * again. For a list of ["tencent", "x"], the runs go GDT, TT, GDT, TT and so on. With no list,
     * every run uses TT. Once hide_all_ad is true, a run neither loads nor reschedules, so the
     * rotation stops.
     */
    private Runnable loopAdTask = new Runnable() {
        @Override
        public void run() {
            if (!AdConfigHelper.getConfig().isHide_all_ad()) {
                if (AdConfigHelper.getConfig() != null && AdConfigHelper.getConfig().getPic_3_ad() != null) {
                    List<String> pic_3_ad = AdConfigHelper.getConfig().getPic_3_ad();
                    // Wraps the cursor when it reaches the end or the list has shrunk, e.g. size 2
                    // and index 2 gives index 0.
                    if (loopAdIndex >= pic_3_ad.size()) {
                        loopAdIndex = 0;
                    }
                    // Only the exact entry "tencent" selects the GDT banner; any other entry
                    // selects TT.
                    if (pic_3_ad.get(loopAdIndex).equals("tencent")) {
                        loadGdtLoopAd();
                    } else {
                        loadTtLoopAd();
                    }
                    // Advanced after use, so the next run reads the next entry.
                    loopAdIndex++;
                } else {
                    loadTtLoopAd();
                }

                //每隔两分钟出现插屏
                handler.postDelayed(this, 2 * 60 * 1000);
            }

        }
    };
    @BindView(R.id.ad_cover_close)
    ImageView adCoverClose;
    @BindView(R.id.close_img_ad)
    ImageView closeImgAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initData() {
        // Resets today's play counter when the last stored update did not fall on the current day,
        // so the counter only ever holds one day's total.
        if (!AppUtils.isSameDay(MmkvManager.getLong("sp_key_last_update_play_video_time"), System.currentTimeMillis())) {
            MmkvManager.put("sp_key_today_play_video_time", 0);
        }

        // With video_advert_type "full_screen_video", pre-rolls go straight to the alternating
        // reward ads instead of loadVideoAd.
        if (!TextUtils.isEmpty(AdConfigHelper.getConfig().getVideo_advert_type()) && AdConfigHelper.getConfig().getVideo_advert_type().equals("full_screen_video")) {
            fullScreenFlag = true;
        }

        // Receives the "wx_result" broadcast that carries the WeChat login result; it is not
        // exported and is unregistered in onDestroy.
        registerReceiver(wxResultReceiver, new IntentFilter("wx_result"), Context.RECEIVER_NOT_EXPORTED);
        // The skip button stays disabled until the countdown's final phase enables it.
        btnBox.setEnabled(false);

        // userId stays "" for guests and is filled after loginByWeChat succeeds.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getUserId())) {
            userId = UserManager.getInstance().getUserInfo().getUserId();
        }
        //视频列表信息流
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Manual pick from the recommendation list: scroll to top, save progress of the current
        // video, switch metadata, release the player, tear down any pre-roll ad, show the waiting
        // overlay, choose the ad type from the item and go back through checkAdPolicy.
        listAdapter = new NewListAdapter(new NewListAdapter.OnNewListClickListener() {
            @Override
            public void onItemClick(NewListBean.ResultBean bean, int position, String recommend_article, boolean isThree) {

                // Posted so the scroll happens after the current layout pass.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 滚动到顶部
                        scrollView.scrollTo(0, 0);
                    }
                });
                playIndex = position;
                DebugLogger.info(TAG, bean.toString());

                //切视频时记住播放进度
                savedPosition = videoView.getCurrentPosition();
                //将播到一半的视频放在历史记录里
                if (videoId != null) {
                    historyDao.save(videoId, videoName, tag, playCount, videoUrl, coverUrl, savedPosition, false);
                }
                // Reloaded so the list, and the video_count sent later, include the entry just
                // saved.
                historyList = historyDao.getAllHistory();
                DebugLogger.info(TAG, "dao list size:" + historyList.size());
                setPlayingInfo(bean);
                // New picks start from 0; the stored resume point is only applied to the launch
                // video.
                resumePosition = 0L;
                videoName = bean.getName();
                playCount = bean.getPlay_count();
                videoUrl = bean.getVideo_url();
                coverUrl = bean.getCover_url();
                videoView.release();
                if (ttExpressAd != null) {
                    ttExpressAd.destroy();
                }
                if (gdtNativeAd != null) {
                    gdtNativeAd.destroy();
                }
                videoView.setVisibility(View.GONE);
                dialogBox.setVisibility(View.VISIBLE);
                adBox.setVisibility(View.GONE);
                nameTitle.setText(videoName);

                // An item's own video_ad value is used unless all ads are hidden. checkAdPolicy
                // loads a pre-roll only when this equals "start" and otherwise plays directly.
                if (!TextUtils.isEmpty(bean.getVideo_ad()) && !AdConfigHelper.getConfig().isHide_all_ad()) {
                    videoAdType = bean.getVideo_ad();
                } else {
                    videoAdType = "none";
                }

                checkAdPolicy();
            }
        });
        recyclerView.setAdapter(listAdapter);

        displayMetrics = getResources().getDisplayMetrics();

        // Provider switch read by loadVideoAd: "toutiao" or "tencent" selects a feed pre-roll, and
        // any other value skips it.
        drawAdSwitch = SPUtils.getInstance().getString("draw_ad");
        historyDao = new HistoryDaoManager(this);
        historyList = historyDao.getAllHistory();
        DebugLogger.info(TAG, "history size:" + historyList.size());
        DebugLogger.info(TAG, new Gson().toJson(historyList));

        // Launch extras; without extras the video fields stay null and only the defaults below
        // apply.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            launchType = extras.getInt("type", 0);
            videoName = extras.getString("name", "");
            coverUrl = extras.getString("Cover_url");
            tag = extras.getString("tag");
            playCount = extras.getInt("Play_count");
            videoUrl = extras.getString("source1");
            categoryIdArg = extras.getString("category_id");
            DebugLogger.info(TAG, categoryIdArg);
            DebugLogger.info(TAG, new Gson().toJson(historyList));
            // History is matched by name, not id, and the loop does not break, so the last
            // matching entry sets resumePosition (ms).
            for (int i = 0; i < historyList.size(); i++) {
                if (historyList.get(i).getName().equals(videoName)) {
                    //如果记录里有，设置播放位置
                    resumePosition = historyList.get(i).getTimedd();
                    DebugLogger.info(TAG, "" + historyList.get(i).getTimedd());
                }
            }

            categoryId = extras.getString("playCategoryId");
            categoryName = extras.getString("playCategoryName");
            artistId = extras.getString("playArtistId");
            artistName = extras.getString("playArtistName");
            repertoryId = extras.getString("playRepertoryId");
            repertoryName = extras.getString("playRepertoryName");
            videoId = extras.getString("playVideoId");
            videoTitle = extras.getString("playVideoTitle");
            // The extra's video_ad is used only when it is non-empty; otherwise the field keeps
            // "none".
            if (!TextUtils.isEmpty(extras.getString("video_ad", ""))) {
                videoAdType = extras.getString("video_ad");
            }
        }
        if (AdConfigHelper.getConfig().isHide_all_ad()) {
            videoAdType = "none";
        }
        // Sent with the metadata just read from the extras, so it must stay after them.
        loadRecommendVideos();
        nameTitle.setText(videoName);
        // First banner run happens right away; later runs follow every two minutes.
        handler.post(loopAdTask);
        // Player hidden behind the waiting overlay until playVideoNow makes it visible.
        dialogBox.setVisibility(View.VISIBLE);
        adBox.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        //播放前广告
        videoAdType = "start";
        checkAdPolicy();

    }

    /**
     * Shared parser for the WeChat token, profile and login responses.
     */
    private Gson gson = new Gson();

    /**
     * Sent as user_id in digg, undigg and watch reports; "" for a guest.
     */
    private String userId = "";
    private String videoId = "";
    /**
     * Pre-roll mode: "none", "start", or an item's video_ad string; only "start" triggers a
     * pre-roll.
     */
    private String videoAdType = "none";
    private String drawAdSwitch;
    @BindView(R.id.express_container)
    RelativeLayout mExpressContainer;
    @BindView(R.id.ad_box)
    RelativeLayout adBox;
    @BindView(R.id.native_ad_container)
    NativeAdContainer mContainer;
    @BindView(R.id.gdt_media_view)
    MediaView mMediaView;
    private TTFullScreenVideoAd fullScreenAd;
    @BindView(R.id.dialog_box)
    TextView dialogBox;
    @BindView(R.id.time_box)
    TextView timeBox;
    @BindView(R.id.btn_box)
    TextView btnBox;

    /**
     * Position in ms that playVideo passes to skipPositionWhenPlay; reset to 0 on every switch.
     */
    private long resumePosition = 0;


    /**
     * Index of the playing list item; -1 before any pick, so the first completion moves to 0 (for
     * 3 items, -1 >= 2 is false, and incrementing gives 0).
     */
    private int playIndex = -1;
    /**
     * Updated by the controller's mode callback; onPause and onStop pause the player only in
     * MODE_VIDEO and leave other modes running.
     */
    private NewVideoController.PlayMode playMode = NewVideoController.PlayMode.MODE_VIDEO;

    /**
     * Wall-clock ms when the player entered the playing state; 0 means no open play interval to
     * count.
     */
    private long playStartTime = 0;
    private boolean fullScreenFlag = false;

    private IWXAPI wxApi;

    /**
     * Only called by playVideoNow. It logs an analytics click event, sets the URL and start
     * offset, attaches a fresh controller and state listener, then starts playback.
     */
    private void playVideo(String url, String videoName, String coverUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_VideoName", this.videoTitle);
        map.put("Um_Key_VideoID", this.videoId);
        map.put("Um_Key_ExposureChannel", this.repertoryName);
        map.put("Um_Key_ExposureLocation", this.categoryName);
        MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_ContentClick", map);
        videoView.setUrl(url);
        // The resume offset is narrowed to int before being given to the player.
        videoView.skipPositionWhenPlay((int) resumePosition);
        // A new controller per playback; its mode callback keeps playMode current for the
        // lifecycle pause logic.
        videoController = new NewVideoController(this);
        videoController.addComponents(videoName, false);
        videoController.setCallBack(new NewVideoController.VideoModeListener() {
            @Override
            public void onModeChanged(NewVideoController.PlayMode mode) {
                playMode = mode;
            }
        });

        videoView.setVideoController(videoController);
        // The listener counts watch time from state codes: 3 opens an interval, while 0, 4 and 5
        // close it. It also handles auto-advance on state 5.
        videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playerState) {
                // One timestamp per callback, so the total and today counters receive the same
                // delta.
                long time = System.currentTimeMillis();
                switch (playerState) {
                    case 0:
                        DebugLogger.info(TAG, "idle");
                        // Closes an open interval: for a start at 1000 and idle at 61000, both
                        // counters gain 60000 ms and a record is reported.
                        if (playStartTime > 0) {
                            MmkvManager.put("sp_key_last_update_play_video_time", time);
                            long totalDuration = MmkvManager.getLong("sp_key_total_play_video_time") + time - playStartTime;
                            DebugLogger.info(TAG, "total play time:" + totalDuration);
                            MmkvManager.put("sp_key_total_play_video_time", totalDuration);
                            MmkvManager.put("sp_key_today_play_video_time", MmkvManager.getLong("sp_key_today_play_video_time") + time - playStartTime);
                            //上报播放记录
                            reportWatchRecord();
                        }
                        playStartTime = 0L;
                        break;
                    case 1:
                        DebugLogger.info(TAG, "preparing");
                        break;
                    case 2:
                        DebugLogger.info(TAG, "prepared");
                        break;
                    case 6:
                        DebugLogger.info(TAG, "buffering");
                        break;
                    case 7:
                        DebugLogger.info(TAG, "buffered");
                        break;
                    case 3:
                        DebugLogger.info(TAG, "playing");
                        // Opens the interval that the next idle, pause or completion closes.
                        playStartTime = System.currentTimeMillis();
                        break;
                    case 4:
                        DebugLogger.info(TAG, "paused");
                        // Same accounting as idle, so pausing also reports the watched span.
                        if (playStartTime > 0) {
                            MmkvManager.put("sp_key_last_update_play_video_time", time);
                            long totalDuration = MmkvManager.getLong("sp_key_total_play_video_time") + time - playStartTime;
                            DebugLogger.info(TAG, "total play time:" + totalDuration);
                            MmkvManager.put("sp_key_total_play_video_time", totalDuration);
                            MmkvManager.put("sp_key_today_play_video_time", MmkvManager.getLong("sp_key_today_play_video_time") + time - playStartTime);
                            //上报播放记录
                            reportWatchRecord();
                        }
                        playStartTime = 0L;
                        break;
                    case -1:
                        DebugLogger.info(TAG, "start error!");
                        break;
                    case 8:
                        DebugLogger.info(TAG, "abort");
                        break;
                    case 5:
                        DebugLogger.info(TAG, "completed");
                        // On completion, a span that crosses midnight is split. Started 23:59:00
                        // and completed 00:01:00, the previous day's counter gains 60000 ms up to
                        // dayStart and is reported, then today's counter restarts at 60000 ms.
                        if (playStartTime > 0) {
                            MmkvManager.put("sp_key_last_update_play_video_time", time);
                            long totalDuration = MmkvManager.getLong("sp_key_total_play_video_time") + time - playStartTime;
                            DebugLogger.info(TAG, "total play time:" + totalDuration);
                            MmkvManager.put("sp_key_total_play_video_time", totalDuration);
                            if (AppUtils.isSameDay(playStartTime, time)) {
                                MmkvManager.put("sp_key_today_play_video_time", MmkvManager.getLong("sp_key_today_play_video_time") + time - playStartTime);
                            } else {
                                // Calendar at local midnight of the current day, the boundary for
                                // the split.
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.HOUR_OF_DAY, 0); //清除小时
                                calendar.set(Calendar.MINUTE, 0);     //清除分钟
                                calendar.set(Calendar.SECOND, 0);     //清除秒
                                calendar.set(Calendar.MILLISECOND, 0);  //清除毫秒
                                long dayStart = calendar.getTimeInMillis();
                                MmkvManager.put("sp_key_today_play_video_time", MmkvManager.getLong("sp_key_today_play_video_time") + dayStart - playStartTime);
                                //上报播放记录
                                reportWatchRecord();
                                MmkvManager.put("sp_key_today_play_video_time", time - dayStart);
                            }
                        }
                        //上报播放记录
                        reportWatchRecord();
                        playStartTime = 0L;
                        break;
                }

                // 视频播放完成自动切换下一个视频
                DebugLogger.info(TAG, playIndex + "");
                // Auto-advance happens only on completion (state 5) and only when the adapter has
                // items.
                if (listAdapter != null && listAdapter.getItems() != null) {
                    if (playerState == 5) {
                        // Wraps from the last item to the first, e.g. with 4 items, index 3
                        // becomes 0.
                        if (playIndex >= listAdapter.getItems().size() - 1) {
                            playIndex = 0;
                        } else {
                            playIndex++;
                        }

                        // 播放插入广告位置，则自动到下一个
                        int itemCount = listAdapter.getItems().size();
                        // Skips inserted non-video entries, at most itemCount steps; for 5 items
                        // with entries 2 and 3 being ads, index 2 moves to 4.
                        for (int i = 0; i < itemCount && !(listAdapter.getItems().get(playIndex) instanceof NewListBean.ResultBean); i++) {
                            playIndex = (playIndex + 1) % itemCount;
                        }
                        // Released before the new URL is set; the ads are torn down and the
                        // overlay shown, as in a manual pick.
                        videoView.release();

                        if (ttExpressAd != null) {
                            ttExpressAd.destroy();
                        }
                        if (gdtNativeAd != null) {
                            gdtNativeAd.destroy();
                        }

                        videoView.setVisibility(View.GONE);
                        dialogBox.setVisibility(View.VISIBLE);
                        adBox.setVisibility(View.GONE);
                        NewListBean.ResultBean bean = (NewListBean.ResultBean) listAdapter.getItems().get(playIndex);
                        videoUrl = bean.getVideo_url();
                        VideoActivity.this.videoName = bean.getName();
                        VideoActivity.this.coverUrl = bean.getCover_url();
                        nameTitle.setText(VideoActivity.this.videoName);


                        resumePosition = 0L;
                        // Updates the adapter's static selection and redraws so the highlight
                        // follows the auto-played item.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NewListAdapter.selectedPosition = playIndex;
                                listAdapter.notifyDataSetChanged();
                            }
                        });

                        // Chooses the next ad the same way as a manual pick, but calls the ad
                        // loaders directly; checkAdPolicy and its payment prompts are not
                        // consulted on auto-advance.
                        if (!TextUtils.isEmpty(bean.getVideo_ad()) && !AdConfigHelper.getConfig().isHide_all_ad()) {
                            videoAdType = bean.getVideo_ad();
                        } else {
                            videoAdType = "none";
                        }
                        if (videoAdType.equals("none")) {
                            playVideoNow();
                        } else {
                            if (fullScreenFlag) {
                                showRewardAdAlternating();
                            } else {
                                loadVideoAd();
                            }
                        }

                    }
                }
            }

            @Override
            public void onPlayerStateChanged(int percentage) {
                DebugLogger.info(TAG, percentage + "");
            }
        });
        videoView.start();
    }

    /**
     * Chooses the pre-roll source: "full_screen_video" gives alternating reward ads, "draw" gives
     * a TT draw ad, and otherwise drawAdSwitch picks a TT or GDT feed ad; with no match it plays
     * immediately.
     */
    private void loadVideoAd() {
        if (!TextUtils.isEmpty(AdConfigHelper.getConfig().getVideo_advert_type()) && AdConfigHelper.getConfig().getVideo_advert_type().equals("full_screen_video")) {
            showRewardAdAlternating();
        } else if (!TextUtils.isEmpty(AdConfigHelper.getConfig().getVideo_advert_type()) && AdConfigHelper.getConfig().getVideo_advert_type().equals("draw")) {
            DebugLogger.info(TAG, "load tt draw ");
            loadTtDrawAd();
        } else {
            if (drawAdSwitch.equals("toutiao")) {
                DebugLogger.info(TAG, "load tt");
                loadTtFeedAd();
            } else if (drawAdSwitch.equals("tencent")) {
                DebugLogger.info(TAG, "load gdt");
                loadGdtFeedAd();
            } else {
                playVideoNow();
            }
        }
    }

    /**
     * Current GDT native pre-roll; destroyed on switch, skip, dislike, countdown end, onStop and
     * onDestroy.
     */
    private NativeUnifiedADData gdtNativeAd;

    /**
     * Loads one GDT native ad as a pre-roll. On load it binds the ad into mContainer, binds
     * imgAdNew for image types or mMediaView (muted autoplay) for type 2, and starts the 16 s
     * countdown. On no ad, it plays at once.
     */
    private void loadGdtFeedAd() {
        String tencent_list_feed_ad_id = AdConfigHelper.getConfig().getTencent_list_feed_ad_id();
        NativeUnifiedAD adManager = new NativeUnifiedAD(VideoActivity.this, tencent_list_feed_ad_id, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                // Destroys the previous native ad before the field is replaced.
                if (gdtNativeAd != null) {
                    gdtNativeAd.destroy();
                }
                gdtNativeAd = ads.get(0);
                // Clears any TT pre-roll view so only this ad is shown in the ad box.
                if (mExpressContainer.getChildCount() > 0) {
                    mExpressContainer.removeAllViews();
                }
                dialogBox.setVisibility(View.GONE);
                adBox.setVisibility(View.VISIBLE);
                mContainer.setVisibility(View.VISIBLE);
                List<View> clickableViews = new ArrayList<>();
                List<ImageView> customImageView = new ArrayList<>();
                // 1 和 4 为图片类型的广告
                if (gdtNativeAd.getAdPatternType() == 1 || gdtNativeAd.getAdPatternType() == 4) {
                    clickableViews.add(imgAdNew);
                    customImageView.add(imgAdNew);
                }

                // Binds the ad container first; the image or media binding below follows it.
                gdtNativeAd.bindAdToView(getApplicationContext(), mContainer, null, null);

                // The countdown starts for every pattern type, so the pre-roll ends after 16 s
                // even when no image or media view is bound.
                startAdCountdown();

                if (!customImageView.isEmpty()) {
                    gdtNativeAd.bindImageViews(customImageView, 0);
                } else {
                    // 2 为视频类型的广告
                    if (gdtNativeAd.getAdPatternType() == 2) {
                        gdtNativeAd.bindMediaView(mMediaView,
                                new VideoOption.Builder()
                                        .setAutoPlayMuted(true)
                                        .setAutoPlayPolicy(0)
                                        .build(), new NativeADMediaListener() {
                                    @Override
                                    public void onVideoInit() {
                                    }

                                    @Override
                                    public void onVideoLoading() {
                                    }

                                    @Override
                                    public void onVideoReady() {
                                    }

                                    @Override
                                    public void onVideoLoaded(int i) {
                                    }

                                    @Override
                                    public void onVideoStart() {
                                    }

                                    @Override
                                    public void onVideoPause() {
                                    }

                                    @Override
                                    public void onVideoResume() {
                                    }

                                    @Override
                                    public void onVideoCompleted() {
                                    }

                                    @Override
                                    public void onVideoError(AdError adError) {
                                    }

                                    @Override
                                    public void onVideoStop() {
                                    }

                                    @Override
                                    public void onVideoClicked() {
                                    }
                                });
                    }
                }
            }

            @Override
            public void onNoAD(AdError error) {
                DebugLogger.info(TAG, error.getErrorMsg());
                playVideoNow();
            }
        });
        // Requests a single ad.
        adManager.loadData(1);
    }

    /**
     * Reward ad being loaded or shown; replaced on every loadGdtRewardAd call.
     */
    private RewardVideoAD gdtRewardAd = null;

    /**
     * Used to call showAD on the main thread from the load callback.
     */
    private Handler uiHandler = new Handler();

    /**
     * noGdt true means this call is already the fallback from a failed TT reward ad, so a failure
     * here plays the video instead of trying TT again.
     */
    private void loadGdtRewardAd(boolean noGdt) {
        DebugLogger.info(TAG, "load gdt reward ad !");
        gdtRewardAd = new RewardVideoAD(getApplicationContext(), AdConfigHelper.getConfig().getTencent_reward_ad_id(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                DebugLogger.info(TAG, "load gdt reward ad success !");
                // Counts an ad with a positive eCPM and adds that eCPM to the stored income
                // string; stored "12.5" and eCPM 30 give "42.5", which is then reported.
                if (gdtRewardAd != null && gdtRewardAd.getECPM() > 0) {
                    SPUtils.getInstance().put("sp_total_gm_count", SPUtils.getInstance().getInt("sp_total_gm_count", 0) + 1);
                    String incomes = SPUtils.getInstance().getString("sp_total_gm_incomes", "");
                    if (TextUtils.isEmpty(incomes)) {
                        // An empty stored value becomes "0" so Double.valueOf can parse it.
                        incomes = "0";
                    }
                    SPUtils.getInstance().put("sp_total_gm_incomes", String.valueOf(Double.valueOf(incomes).doubleValue() + Double.valueOf(gdtRewardAd.getECPM()).doubleValue()));
                    AdConfigHelper.reportAdDisplay(getApplicationContext(), "gdt", "激励广告", gdtRewardAd.getECPM() + "", SPUtils.getInstance().getString("sp_total_gm_incomes", ""));
                }
                // Shows the ad if it has not been shown yet; otherwise it falls back to TT unless
                // this is already the fallback.
                if (gdtRewardAd != null && !gdtRewardAd.hasShown()) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            gdtRewardAd.showAD();
                        }
                    });
                } else {
                    if (noGdt == false) {
                        loadTtRewardAd(true);
                    }
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {

            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                // Closing the ad is the way back to the video once it has been shown.
                playVideoNow();
            }

            @Override
            public void onError(AdError adError) {
                DebugLogger.info(TAG, "load gdt reward ad error: " + adError.getErrorMsg());
                // Load failure: try TT once when this is the first attempt, or play the video when
                // it is the fallback.
                if (noGdt == false) {
                    loadTtRewardAd(true);
                } else {
                    playVideoNow();
                }
            }
        }, false);
        gdtRewardAd.loadAD();
    }

    /**
     * Loads one full-width GDT express banner below the player. On load it counts a show, replaces
     * the previous banner view and slides the new one into imgAd. On no ad it re-animates whatever
     * banner is still there.
     */
    private void loadGdtLoopAd() {
        DebugLogger.info(TAG, "load gdt loop ad !");
        NativeExpressAD nativeExpressAD = new NativeExpressAD(VideoActivity.this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), AdConfigHelper.getConfig().getTencent_player_down_feed_ad_id(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                DebugLogger.info(TAG, "load gdt loop ad success !");
                SPUtils.getInstance().put("sp_total_ad_show_count", SPUtils.getInstance().getInt("sp_total_ad_show_count", 0) + 1);
                // Destroys the previous banner before the field is replaced.
                if (gdtExpressAdView != null) {
                    gdtExpressAdView.destroy();
                }
                gdtExpressAdView = ads.get(0);
                gdtExpressAdView.render();

                if (imgAd.getChildCount() > 0) {
                    imgAd.removeAllViews();
                }
                imgAdBox.setVisibility(View.VISIBLE);
                imgAd.setVisibility(View.VISIBLE);
                // Slides in from 500 px to the left over 500 ms; the same motion as
                // createSlideInAnimation.
                Animation moveAnimation = new TranslateAnimation(-500, 0, 0, 0);
                moveAnimation.setDuration(500);
                gdtExpressAdView.startAnimation(moveAnimation);
                imgAd.addView(gdtExpressAdView);

            }

            @Override
            public void onRenderSuccess(NativeExpressADView ads) {

            }

            @Override
            public void onRenderFail(NativeExpressADView ads) {

            }

            @Override
            public void onADExposure(NativeExpressADView ads) {
                // Revenue is counted at exposure for banners, with the same eCPM accumulation as
                // the reward ad but a different report label.
                if (ads != null && ads.getECPM() > 0) {
                    SPUtils.getInstance().put("sp_total_gm_count", SPUtils.getInstance().getInt("sp_total_gm_count", 0) + 1);
                    String incomes = SPUtils.getInstance().getString("sp_total_gm_incomes", "");
                    if (TextUtils.isEmpty(incomes)) {
                        incomes = "0";
                    }
                    SPUtils.getInstance().put("sp_total_gm_incomes", String.valueOf(Double.valueOf(incomes).doubleValue() + Double.valueOf(ads.getECPM()).doubleValue()));
                    AdConfigHelper.reportAdDisplay(getApplicationContext(), "gdt", "插屏广告", ads.getECPM() + "", SPUtils.getInstance().getString("sp_total_gm_incomes", ""));
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                DebugLogger.info(TAG, "load gtd loop ad error:" + adError.getErrorMsg());
                DebugLogger.isEnabled();
                // On failure the box is kept visible and the existing banner, if any, slides in
                // again.
                imgAdBox.setVisibility(View.VISIBLE);
                imgAd.setVisibility(View.VISIBLE);
                if (imgAd.getChildCount() > 0) {
                    imgAd.getChildAt(0).startAnimation(createSlideInAnimation());
                }
            }
        });

        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(1).setAutoPlayMuted(true).build()); // 本次拉回的视频广告，在用户看来是否为自动播放的、是否是静音的
        // Requests a single banner.
        nativeExpressAD.loadAD(1);
    }


    /**
     * Set when an ad is clicked; onRestart clears it and starts playback when the user comes back.
     */
    private boolean returnFromAd;

    //轮流显示激励广告
    private void showRewardAdAlternating() {
        int video_poll = PrefsManager.getDefault(MyApp.getAppContext()).getIntOrZero("video_poll");
        if (video_poll % 2 == 0) {
            loadGdtRewardAd(false);
        } else {
            loadTtRewardAd(false);
        }
        PrefsManager.getDefault(MyApp.getAppContext()).putInt2("video_poll", ++video_poll);
    }


    /**
     * Loads one TT express feed ad as a pre-roll at screen width; without an initialised SDK
     * manager it plays immediately. On load it attaches listeners that add the view on render,
     * renders and starts the countdown; on error it plays.
     */
    private void loadTtFeedAd() {
        mExpressContainer.removeAllViews();
        if (AdSdkInitializer.getAdManager() == null) {
            playVideoNow();
            return;
        }
        TTAdNative adManager = AdSdkInitializer.getAdManager().createAdNative(VideoActivity.this);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfigHelper.getConfig().getToutiao_list_feed_ad_id())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(AppSession.getInstance().getScreenWidth(), 0)
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用
                .build();

        adManager.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                DebugLogger.info(TAG, s);
                mExpressContainer.removeAllViews();
                dialogBox.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                adBox.setVisibility(View.GONE);
                playVideoNow();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    playVideoNow();
                    return;
                }
                // Stored so teardown paths (skip, countdown end, dislike, onStop, onDestroy) can
                // destroy it.
                ttExpressAd = list.get(0);
                setAdListenersWithDislike(ttExpressAd);
                ttExpressAd.render();

                // The countdown starts at load, before rendering completes.
                startAdCountdown();
            }
        });
    }

    /**
     * TT feed pre-roll; draw ads from loadTtDrawAd are kept only in a local variable and are not
     * stored here.
     */
    private TTNativeExpressAd ttExpressAd;

    /**
     * Loads one auto-playing TT draw ad as a pre-roll. A load error, an empty list or a render
     * failure all fall back to playVideoNow. A successful render puts the view in
     * mExpressContainer, and the countdown starts right after render() is called.
     */
    private void loadTtDrawAd() {
        mExpressContainer.removeAllViews();
        if (AdSdkInitializer.getAdManager() == null) {
            playVideoNow();
            return;
        }
        TTAdNative adManager = AdSdkInitializer.getAdManager().createAdNative(VideoActivity.this);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfigHelper.getConfig().getToutiao_draw_ad_id())
                .setSupportDeepLink(true)
                .setIsAutoPlay(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(AppSession.getInstance().getScreenWidth(), 0)
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用
                .build();

        adManager.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                DebugLogger.info(TAG, s);
                mExpressContainer.removeAllViews();
                dialogBox.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                adBox.setVisibility(View.GONE);
                playVideoNow();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                DebugLogger.info(TAG, "load tt draw size " + list.size());
                if (list == null || list.size() <= 0) {
                    mExpressContainer.removeAllViews();
                    dialogBox.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                    adBox.setVisibility(View.GONE);
                    playVideoNow();
                    return;
                }

                TTNativeExpressAd ad = list.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        DebugLogger.info(TAG, "onRenderFail " + msg);
                        mExpressContainer.removeAllViews();
                        dialogBox.setVisibility(View.GONE);
                        videoView.setVisibility(View.VISIBLE);
                        adBox.setVisibility(View.GONE);
                        playVideoNow();
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        mExpressContainer.addView(view);
                        dialogBox.setVisibility(View.GONE);
                        adBox.setVisibility(View.VISIBLE);
                    }
                });
                // Dislike removes the ad, stops the countdown and plays at once.
                ad.setDislikeCallback(VideoActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int i, String s, boolean b) {
                        mExpressContainer.removeAllViews();
                        countDownTimer.cancel();
                        dialogBox.setVisibility(View.GONE);
                        videoView.setVisibility(View.VISIBLE);
                        adBox.setVisibility(View.GONE);
                        playVideoNow();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                ad.render();
                startAdCountdown();

            }
        });
    }

    private TTNativeExpressAd ttLoopAd;

    /**
     * Loads one TT express banner below the player; returns without effect when the SDK manager is
     * missing, and the rotation still reschedules. On load it counts a show, clears imgAd and
     * renders; the view is added in onRenderSuccess.
     */
    private void loadTtLoopAd() {
        DebugLogger.info(TAG, "load tt loop ad !");
        if (AdSdkInitializer.getAdManager() == null) {
            return;
        }
        TTAdNative adManager = AdSdkInitializer.getAdManager().createAdNative(VideoActivity.this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfigHelper.getConfig().getToutiao_player_down_feed_ad_id())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(AppSession.getInstance().getScreenWidth(), 0)
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用
                .build();

        adManager.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                DebugLogger.info(TAG, "load tt loopd ad error:" + s);
                if (DebugLogger.isEnabled()) {
                    isDestroyed();
                }
                // On failure the box is kept visible and the existing banner, if any, slides in
                // again.
                imgAdBox.setVisibility(View.VISIBLE);
                imgAd.setVisibility(View.VISIBLE);
                if (imgAd.getChildCount() > 0) {
                    imgAd.getChildAt(0).startAnimation(createSlideInAnimation());
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                if (list == null || list.size() <= 0) {
                    return;
                }
                DebugLogger.info(TAG, "load tt loop ad success !");

                SPUtils.getInstance().put("sp_total_ad_show_count", SPUtils.getInstance().getInt("sp_total_ad_show_count", 0) + 1);

                ttLoopAd = list.get(0);
                // Cleared here because the new view is added only in onRenderSuccess.
                imgAd.removeAllViews();

                setExpressAdListeners(ttLoopAd);
                // Kept only to log how long a failed render took.
                ttAdLoadTime = System.currentTimeMillis();
                ttLoopAd.render();
            }
        });
    }

    private long ttAdLoadTime = 0;

    /**
     * Listeners for banner ads. Click hides the pre-roll area and marks returnFromAd; a successful
     * render shows the box and slides the view in; dislike empties and hides the banner box.
     */
    private void setExpressAdListeners(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                // A banner click also collapses the pre-roll area and reveals the player.
                mExpressContainer.removeAllViews();
                dialogBox.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                adBox.setVisibility(View.GONE);
                returnFromAd = true;
            }

            @Override
            public void onAdShow(View view, int i) {

            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                DebugLogger.info(TAG, "render fail:" + (System.currentTimeMillis() - ttAdLoadTime));
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                imgAdBox.setVisibility(View.VISIBLE);
                view.startAnimation(createSlideInAnimation());
                imgAd.addView(view);
            }
        });
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                imgAd.removeAllViews();
                imgAdBox.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Loads a TT reward ad. isFallback true means GDT already failed, so an error plays the video;
     * otherwise the error falls back to GDT with noGdt true. The ad is shown as soon as it loads,
     * and closing it starts playback.
     */
    private void loadTtRewardAd(boolean isFallback) {
        String toutiao_reward_ad_id = AdConfigHelper.getConfig().getToutiao_reward_ad_id();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(toutiao_reward_ad_id)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(UserManager.getInstance().getUserInfo().getUserId())
                .setOrientation(1)
                .build();

        AdSdkInitializer.getAdManager().createAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                DebugLogger.info(TAG, "tt reward error:" + code + "---" + message);
                if (!isFallback) {
                    loadGdtRewardAd(true);
                } else {
                    playVideoNow();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        DebugLogger.info(TAG, "reward show!");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        DebugLogger.info(TAG, "reward clicked!");
                    }

                    @Override
                    public void onAdClose() {
                        DebugLogger.info(TAG, "reward closed!");
                        playVideoNow();
                    }

                    @Override
                    public void onVideoComplete() {
                        DebugLogger.info(TAG, "reward complete!");
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        DebugLogger.info(TAG, "reward:" + rewardVerify + "---" + rewardAmount + "---" + rewardName);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // Shown from the load callback without waiting for the cached callbacks below.
                ad.showRewardVideoAd(VideoActivity.this);
            }

            @Override
            public void onRewardVideoCached() {
                DebugLogger.info(TAG, "tt reward video cached!");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
    }

    /**
     * Exchanges the OAuth code for an access token with the authorization_code grant, then passes
     * the parsed token to fetchWxUserInfo. Only success is handled, so a failed request ends the
     * login chain without feedback.
     */
    private final void getWxAccessToken(String code) {
        GetRequest<String> getAccessTokenRequest = OkGo.<String>get(AppConfig.WX_API_URL + "oauth2/access_token?")
                .params("appid", WXConst.getWeChatId())
                .params("secret", WXConst.getWeChatSecret())
                .params("code", code)
                .params("grant_type", "authorization_code");
        getAccessTokenRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String string = response.body();
                // 返回内容含有 access_token，不写入日志
                DebugLogger.info(TAG, "getAccessToken===");

                WxTokenBean wxTokenBean = gson.fromJson(string, WxTokenBean.class);

                fetchWxUserInfo(wxTokenBean);
            }
        });
    }

    /**
     * Starts the WeChat login chain when the broadcast's "result" equals ERR_OK and carries a
     * non-empty "code"; a missing result defaults to -1, and all other results are ignored.
     */
    private BroadcastReceiver wxResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra("result", -1);
            switch (result) {
                case BaseResp.ErrCode.ERR_OK:
                    //登陆成功
                    String code = intent.getStringExtra("code");
                    if (!TextUtils.isEmpty(code)) {
                        getWxAccessToken(code);
                    }
                    break;
            }
        }
    };

    /**
     * Fetches the WeChat profile with the token's openid and access_token, then hands it to
     * loginByWeChat.
     */
    private void fetchWxUserInfo(WxTokenBean wxTokenBean) {
        GetRequest<String> getUserInfoRequest = OkGo.<String>get(AppConfig.WX_API_URL + "userinfo?")
                .params("openid", wxTokenBean.getOpenid())
                .params("access_token", wxTokenBean.getAccess_token());

        getUserInfoRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String string = response.body();
                DebugLogger.info(TAG, "getWxUserInfo===" + string);

                WxUserInfo wxUserInfo = gson.fromJson(string, WxUserInfo.class);

                loginByWeChat(wxUserInfo);
            }
        });

    }

    private NewVideoController videoController;

    /**
     * Logs in to the app server with the WeChat profile. The fields are also serialised into
     * "data", which is signed, and both are sent with the plain parameters. On success the
     * server's UserInfo is overlaid with the WeChat profile, saved, and used to favourite the
     * current video.
     */
    private void loginByWeChat(WxUserInfo wxUserInfo) {
        HashMap<String, Object> map = new HashMap();
        map.put("m", "loginByWeChat");
        map.put("wxopenid", wxUserInfo.getOpenid());
        map.put("name", wxUserInfo.getNickname());
        map.put("sex", String.valueOf(wxUserInfo.getSex()));
        map.put("headimg", wxUserInfo.getHeadimgurl());
        map.put("address", wxUserInfo.getProvince() + wxUserInfo.getCity());
        map.put("channel", AnalyticsConfig.getChannel(getApplicationContext()));
        map.put("version", AppUtils.getVersionName(getApplicationContext()));
        map.put("active_days", "" + AppSession.getInstance().getActiveDays());
        map.put("androidid", DeviceConfig.getDeviceId(this));
        // The JSON string built from the map is what AppConfig.sign covers; the map itself is not
        // sent.
        String data = com.alibaba.fastjson.JSON.toJSONString(map);

        PostRequest<String> loginRequest = OkGo.<String>post(AppConfig.baseUrl)
                .params("m", "loginByWeChat")
                .params("wxopenid", wxUserInfo.getOpenid())
                .params("name", wxUserInfo.getNickname())
                .params("sex", String.valueOf(wxUserInfo.getSex()))
                .params("headimg", wxUserInfo.getHeadimgurl())
                .params("address", wxUserInfo.getProvince() + wxUserInfo.getCity())
                .params("channel", AnalyticsConfig.getChannel(getApplicationContext()))
                .params("version", AppUtils.getVersionName(getApplicationContext()))
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("data", data)
                .params("sign", AppConfig.sign(data))
                .params("androidid", DeviceConfig.getDeviceId(this));

        loginRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String string = response.body();
                DebugLogger.info(TAG, "login===" + string);

                if (!TextUtils.isEmpty(string)) {
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(string);
                    boolean success = false;
                    // A response without "success" counts as failure, and nothing is saved.
                    if (jsonObject.containsKey("success")) {
                        success = jsonObject.getBooleanValue("success");
                    }

                    if (success) {
                        if (jsonObject.containsKey("result")) {
                            UserInfo userInfo = gson.fromJson(jsonObject.getString("result"), UserInfo.class);
                            if (userInfo != null) {
                                userInfo.setFrom(0);
                                userInfo.setAvatar(wxUserInfo.getHeadimgurl());
                                userInfo.setUserName(wxUserInfo.getNickname());
                                userInfo.setSex(wxUserInfo.getSex());
                                userInfo.setProvince(wxUserInfo.getProvince());
                                userInfo.setCity(wxUserInfo.getCity());
                                UserManager.getInstance().saveUserInfo(userInfo);
                                // userId must be set before diggVideo, which sends it as user_id.
                                userId = userInfo.getUserId();
                                // 登陆成功后喜欢
                                diggVideo();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests recommendations based on the current video's name, collection, repertory and
     * artist. Non-empty results are appended to the adapter; an empty list clears it; a null
     * result or a failure leaves it unchanged.
     */
    private void loadRecommendVideos() {

        GetRequest<String> request = OkGo.<String>get(AppConfig.BASE_URL + "m=recommendVideoList")
                .params("name", videoName)
                .params("collection_name", categoryName)
                .params("repertory_name", repertoryName)
                .params("artist", artistName)
                .params("video_count", historyList.size() + "")
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("version", AppUtils.getVersionName(this))
                .params(AppConfig.getCommonParams());

        request.execute(new StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {

                Gson gson = new Gson();

                String data = response.body();

                NewListBean newListBean = gson.fromJson(data, NewListBean.class);
                if (newListBean.isSuccess()) {
                    if (newListBean.getResult() != null) {
                        if (newListBean.getResult().size() > 0) {
                            // addItems appends, so the results are added to any existing items.
                            listAdapter.addItems(newListBean.getResult());
                        } else {
                            listAdapter.clear();
                        }
                    }
                }


            }
        });

    }

    /**
     * Pre-roll timer: 16 s total with 1 s ticks. timeBox shows the remaining seconds. While
     * (remaining - 5000) / 1000 is positive, the button shows a wait count; after that it is
     * enabled and shows the final skip label. At 15000 ms it shows 15 and a wait of 10; at 5800 ms
     * the integer division gives 0, so skipping unlocks.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(16000, 1000) {
        public void onTick(long millisUntilFinished) {
            long seconds = millisUntilFinished / 1000;
            timeBox.setText(String.format("%d秒", seconds));
            long time = (millisUntilFinished - 5000) / 1000;
            if (time > 0) {
                btnBox.setBackgroundResource(R.drawable.bg_home_opera_mor3e);
                btnBox.setText(String.format("%d秒跳过", time));
            } else {
                btnBox.setEnabled(true);
                btnBox.setBackgroundResource(R.drawable.bg_home_opera_mor1e);
                btnBox.setText("跳过");
            }
        }

        // When the timer runs out, the pre-roll ads are destroyed and playback starts.
        public void onFinish() {
            dialogBox.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            adBox.setVisibility(View.GONE);
            if (ttExpressAd != null) {
                ttExpressAd.destroy();
            }
            if (gdtNativeAd != null) {
                gdtNativeAd.destroy();
            }
            playVideoNow();
        }
    };

    /**
     * Removes the favourite. On success the icon and label switch back and collected becomes
     * false; on a server failure its failDesc is shown in a toast.
     */
    private void cancelDigg() {
        GetRequest<String> request = OkGo.<String>get(AppConfig.baseUrl + "m=unDiggVideo")
                .params("user_id", userId)
                .params("video_id", videoId)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("version", AppUtils.getVersionName(this))
                .params(AppConfig.getCommonParams());

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                DebugLogger.info(TAG, data);

                Gson gson = new Gson();
                YiJianBean yiJianBean = gson.fromJson(data, YiJianBean.class);
                if (yiJianBean.isSuccess()) {
                    Glide.with(getApplicationContext()).load(R.mipmap.sc).into(imgIcon);
                    imgNum.setText("收藏");
                    collected = false;
                } else {
                    Toast.makeText(VideoActivity.this.getApplicationContext(), yiJianBean.getFailDesc(), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Builds the 500 px, 500 ms slide-in used when a banner view appears or is re-shown.
     */
    private Animation createSlideInAnimation() {
        Animation moveAnimation = new TranslateAnimation(-500, 0, 0, 0);
        moveAnimation.setDuration(500);
        return moveAnimation;
    }

    /**
     * Current GDT banner view; destroyed when a new one loads.
     */
    private NativeExpressADView gdtExpressAdView;

    /**
     * Dispatches taps on the bound views: back, skip, close pre-roll, close banner, favourite and
     * the video-list popup.
     */
    @OnClick({R.id.ad_cover_close, R.id.back_box, R.id.btn_box, R.id.close_img_ad, R.id.sc_btn, R.id.tv_list, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.back_box:
                onBackPressed();
                break;
            case R.id.btn_box:
                // Acts only once the countdown has switched the label to its final skip text;
                // earlier taps do nothing.
                if (btnBox.getText().toString().equals("跳过")) {
                    if (ttExpressAd != null) {
                        ttExpressAd.destroy();
                    }
                    if (gdtNativeAd != null) {
                        gdtNativeAd.destroy();
                    }
                    countDownTimer.cancel();
                    dialogBox.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                    adBox.setVisibility(View.GONE);
                    playVideoNow();
                }
                break;
            // Closes the pre-roll immediately: clears the TT view container, stops the timer and
            // plays.
            case R.id.ad_cover_close:
                mExpressContainer.removeAllViews();
                countDownTimer.cancel();
                dialogBox.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                adBox.setVisibility(View.GONE);
                playVideoNow();
                break;
            case R.id.close_img_ad:
                // Hides the banner box; the next rotation run makes it visible again when a banner
                // loads.
                if (ttLoopAd != null) {
                    ttLoopAd.destroy();
                }
                imgAdBox.setVisibility(View.GONE);
                break;
            case R.id.sc_btn:
                // A guest is sent to WeChat authorisation, and the result returns through
                // wxResultReceiver; if WeChat is not installed, nothing happens. A logged-in user
                // toggles the favourite.
                if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getUserId())) {
                    wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), WXConst.getWeChatId(), false);
                    if (wxApi.isWXAppInstalled()) {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        // The state string includes the package name.
                        req.state = "wechat_sdk_get_info:" + getApplication().getPackageName();
                        wxApi.sendReq(req);
                    }
                } else {
                    if (collected) {
                        cancelDigg();
                    } else {
                        diggVideo();
                    }
                }

                break;
            case R.id.tv_list: {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // Copies the density values captured in initData into the current metrics before
                // the popup is built.
                dm.scaledDensity = displayMetrics.scaledDensity;
                dm.density = displayMetrics.density;

                CustomAttachPopup attachPopup = new CustomAttachPopup(this, launchType, categoryIdArg);
                XPopup.Builder btBuilder = new XPopup.Builder(this);
                btBuilder.popupPosition(com.lxj.xpopup.enums.PopupPosition.Right);
                btBuilder.setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        // Attached in onCreated, when the popup reports it has been created. A
                        // pick switches the video and releases the player; it goes through
                        // loadVideoAd only when videoAdType is "start" and otherwise plays
                        // directly, without checkAdPolicy.
                        attachPopup.adapter.setListener(new HottestVideoAdapter.VideoClickListener() {
                            @Override
                            public void onVideoClick(View view, String url, String name, String coverUrl, int playCount, int position, HottestBean.ResultBean videoBean) {
                                setPlayingInfo(videoBean);
                                resumePosition = 0L;
                                videoUrl = url;
                                videoName = name;
                                // A null title becomes "" so nameTitle and later history saves get
                                // a string.
                                if (TextUtils.isEmpty(videoName)) {
                                    videoName = "";
                                }
                                nameTitle.setText(videoName);
                                VideoActivity.this.coverUrl = coverUrl;
                                VideoActivity.this.playCount = playCount;
                                videoView.release();

                                if (videoAdType.equals("start")) {
                                    loadVideoAd();
                                } else {
                                    playVideoNow();
                                }

                            }
                        });

                    }
                });
                btBuilder.asCustom(attachPopup);
                attachPopup.show();

                break;
            }
        }
    }

    /**
     * Copies the item's ids as strings through String.valueOf, plus its names, for reports,
     * analytics and favourites.
     */
    private void setPlayingInfo(HottestBean.ResultBean videoBean) {
        categoryId = String.valueOf(videoBean.getCategory_id());
        categoryName = videoBean.getCategory_name();
        artistId = String.valueOf(videoBean.getArtist_id());
        artistName = videoBean.getArtist_name();
        repertoryId = String.valueOf(videoBean.getRepertory_id());
        repertoryName = videoBean.getRepertory_name();
        videoId = String.valueOf(videoBean.getId());
        videoTitle = videoBean.getName();
    }

    /**
     * Decides what happens before playback. VIP users, or a config with all ads hidden, play at
     * once. Payment level "high" or "normal" shows the membership dialog to logged-in users and
     * opens LoginActivity for guests; in those branches playback waits for a PayEvent or
     * LoginSuccessEvent. Any other level shows the ad box and runs the pre-roll only when
     * videoAdType is "start".
     */
    private void checkAdPolicy() {
        //判断vip权限，如果是vip，跳过广告
        if (!AdConfigHelper.getConfig().isVip() && !AdConfigHelper.getConfig().isHide_all_ad()) {
            String paymentLevel = AdConfigHelper.getConfig().getPayment_level();
            //支付等级高
            if (paymentLevel.equals("high")) {
                if (UserManager.getInstance().isLogin()) {
                    // Fetches prices and then opens the pay dialog; playback continues in
                    // wxPaySuccess.
                    fetchProductPrices(this);
                } else {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    // After login, loginSuccess opens the price dialog.
                    startActivity(intent1);
                }
                //支付等级中
            } else if (paymentLevel.equals("normal")) {
                if (UserManager.getInstance().isLogin()) {
                    fetchProductPrices(this);
                } else {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                }
            } else {
                adBox.setVisibility(View.VISIBLE);
                if (videoAdType.equals("start")) {
                    if (fullScreenFlag) {
                        showRewardAdAlternating();
                    } else {
                        loadVideoAd();
                    }
                } else {
                    playVideoNow();
                }
            }
        } else {
            playVideoNow();
        }
    }

    /**
     * All pre-roll paths end here. It clears adCountdownRunning so onRestart does not restart
     * playback, swaps the overlays for the player, and plays the current fields.
     */
    private void playVideoNow() {
        DebugLogger.info(TAG, "cover_url:" + coverUrl);
        adCountdownRunning = false;
        dialogBox.setVisibility(View.GONE);
        adBox.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        playVideo(videoUrl, videoName, coverUrl);
    }

    /**
     * Fire-and-forget watch report: duration is the player position in whole seconds (95400 ms
     * sends 95), and total_duration is the stored total play time in seconds.
     */
    private void reportWatchRecord() {
        GetRequest<String> reportRequest = OkGo.<String>get(AppConfig.BASE_URL + "m=readVideo")
                .params("type", "视频")
                .params("user_id", userId)
                .params("category_id", categoryId)
                .params("category_name", categoryName)
                .params("artist_id", artistId)
                .params("artist_name", artistName)
                .params("repertory_id", repertoryId)
                .params("repertory_name", repertoryName)
                .params("video_id", videoId)
                .params("video_title", videoTitle)
                .params("duration", videoView.getCurrentPosition() / 1000)
                .params("total_duration", MmkvManager.getLong("sp_key_total_play_video_time") / 1000)
                .params("video_count", historyList.size() + "")
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("version", AppUtils.getVersionName(this))
                .params(AppConfig.getCommonParams());
        reportRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    /**
     * Adds the favourite. On success the icon and label switch and collected becomes true; on a
     * server failure its failDesc is shown in a toast.
     */
    private void diggVideo() {

        GetRequest<String> request = OkGo.<String>get(AppConfig.baseUrl + "m=diggVideo")
                .params("user_id", userId)
                .params("video_id", videoId)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("version", AppUtils.getVersionName(this))
                .params(AppConfig.getCommonParams());

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                DebugLogger.info(TAG, data);

                Gson gson = new Gson();

                YiJianBean yiJianBean = gson.fromJson(data, YiJianBean.class);
                if (yiJianBean.isSuccess()) {
                    Glide.with(getApplicationContext()).load(R.mipmap.sc2).into(imgIcon);
                    imgNum.setText("已收藏");
                    collected = true;
                } else {
                    Toast.makeText(VideoActivity.this.getApplicationContext(), yiJianBean.getFailDesc(), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Requests a WeChat payment order for productType. The signed "data" string and its "sign" are
     * added to the same map, and the whole map is sent as query parameters; a successful response
     * is handed to startWeixinPay.
     */
    private void requestPayment(Context context, String productType) {

        HashMap<String, Object> map = new HashMap();
        long time = System.currentTimeMillis();
        map.put("umengChannel", AppInfoManager.getInstance().getAppInfo().getChannel());
        map.put("version", AppInfoManager.getInstance().getAppInfo().getVersionName());
        map.put("token", SPUtils.getInstance().getString("open_id", ""));
        map.put("id", UserManager.getInstance().getUserInfo().getUserId());
        map.put("type", productType);
        if (!TextUtils.isEmpty(AppSession.getInstance().getSessionUserId())) {
            map.put("session_user_id", AppSession.getInstance().getSessionUserId());
        } else {
            map.put("session_user_id", "");
        }
        map.put("user_ip", NetworkUtils.getIpAddress(context));
        map.put("t", String.valueOf(time));
        map.put("platform", AppInfoManager.getInstance().getAppInfo().getAppName());

        // Serialised before "data" and "sign" are added, so the signature covers only the plain
        // fields.
        String data = com.alibaba.fastjson.JSON.toJSONString(map);
        map.put("data", data);
        map.put("sign", AppConfig.sign(data));

        GetRequest<String> requestReq = OkGo.<String>get(AppConfig.PAY_URL + "m=goPay")
                .params(map);

        requestReq.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String resp = response.body();
                DebugLogger.info(TAG, "result:" + resp);

                if (!TextUtils.isEmpty(resp)) {
                    DebugLogger.info(TAG, "resp:" + resp);
                    Gson gson = new Gson();
                    WeixinBean weixinBean = gson.fromJson(resp, WeixinBean.class);
                    if (weixinBean.isSuccess()) {
                        DebugLogger.info(TAG, "start weixin pay!");
                        startWeixinPay(context, weixinBean);
                    } else {
                        ToastUtils.showShort("支付失败，请重新尝试");
                    }
                }
            }
        });
    }

    /**
     * Builds a PayReq from the server's order fields, registers the order's appid and sends the
     * request; it uses no activity state. The payment result arrives later as a PayEvent.
     */
    private static void startWeixinPay(Context context, WeixinBean weixinBean) {
        if (weixinBean != null) {
            WeixinBean.ResultBean resultBean = weixinBean.getResult();
            IWXAPI api = WXAPIFactory.createWXAPI(context, resultBean.getAppid());
            PayReq req = new PayReq();
            req.appId = resultBean.getAppid();
            req.partnerId = resultBean.getPartnerid();
            req.prepayId = resultBean.getPrepayid();
            req.packageValue = resultBean.getPackageX();
            req.nonceStr = resultBean.getNoncestr();
            req.timeStamp = resultBean.getTimestamp();
            req.sign = resultBean.getSign();
            api.registerApp(resultBean.getAppid());
            api.sendReq(req);
        }
    }

    /**
     * Fetches the membership products with the same signed-map scheme and opens the pay dialog
     * with the returned list and title; failures show nothing.
     */
    private void fetchProductPrices(Context context) {
        HashMap<String, Object> map = new HashMap();
        long time = System.currentTimeMillis();
        map.put("umengChannel", AppInfoManager.getInstance().getAppInfo().getChannel());
        map.put("version", AppInfoManager.getInstance().getAppInfo().getVersionName());
        map.put("token", SPUtils.getInstance().getString("open_id", ""));
        map.put("id", UserManager.getInstance().getUserInfo().getUserId());
        map.put("t", String.valueOf(time));
        map.put("platform", AppInfoManager.getInstance().getAppInfo().getAppName());

        map.put("product_type", "会员");
        String data = com.alibaba.fastjson.JSON.toJSONString(map);
        map.put("data", data);
        map.put("sign", AppConfig.sign(data));

        GetRequest<String> requestReq = OkGo.<String>get(AppConfig.PAY_URL + "m=getAllProduct")
                .params(map);

        requestReq.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String resp = response.body();
                DebugLogger.info(TAG, "result:" + resp);

                if (!TextUtils.isEmpty(resp)) {
                    Gson gson = new Gson();

                    ProductPrice productPrice = gson.fromJson(resp, ProductPrice.class);
                    if (productPrice.isSuccess()) {
                        List<ProductPrice.ResultBean> list = productPrice.getResult();
                        showPaymentDialog(context, list, productPrice.getTitle());
                    }
                }
            }
        });
    }

    /**
     * Maps the month, quarter and year buttons to list entries 0, 1 and 2, so the year option
     * needs at least three products. Any dismissal posts PayEvent(-2), which wxPaySuccess treats
     * as not paid.
     */
    private void showPaymentDialog(Context context, List<ProductPrice.ResultBean> list, String title) {
        PayDialog payDialog = PayDialog.newInstance((ArrayList<ProductPrice.ResultBean>) list, title);
        payDialog.setListener(new PayDialog.ChoiceListener() {
            @Override
            public void onChoice(int position) {
                if (position == R.id.unlock_mounth) {
                    requestPayment(context, list.get(0).getType());
                } else if (position == R.id.unlock_quarter) {
                    requestPayment(context, list.get(1).getType());
                } else if (position == R.id.unlock_year) {
                    requestPayment(context, list.get(2).getType());
                }
                payDialog.dismiss();
            }
        });

        payDialog.showDialog((Activity) context);
        payDialog.setOnDismissListener(dialog -> EventBus.getDefault().post(new PayEvent(-2)));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(PayEvent payEvent) {
        // Code 0 reloads the ad config, which calls checkAdPolicy again; if the config now marks
        // the user as VIP, that call plays directly.
        if (payEvent.getCode() == 0) {
            //刷新广告配置
            loadAdConfig();
        } else {
            // For a non-zero code, only the "normal" level falls back to ads or playback; with
            // "high", nothing starts.
            String paymentLevel = AdConfigHelper.getConfig().getPayment_level();
            if (paymentLevel.equals("normal")) {
                adBox.setVisibility(View.VISIBLE);
                if (videoAdType.equals("start")) {
                    if (fullScreenFlag) {
                        showRewardAdAlternating();
                    } else {
                        loadVideoAd();
                    }
                } else {
                    playVideoNow();
                }
            }
        }
    }

    /**
     * Refreshes the global ad config, using the history size as video_count, then re-runs
     * checkAdPolicy with the new settings.
     */
    private void loadAdConfig() {
        Gson gson = new Gson();
        // Copies the history list by JSON round trip; only its size is used.
        List<HistoryBean> list = gson.fromJson(gson.toJson(historyDao.getAllHistory()),
                new com.google.gson.reflect.TypeToken<List<HistoryBean>>() {
                }.getType());
        GetRequest<String> request = OkGo.<String>get(AppConfig.BASE_URL + "m=getAdConfig")
                .params("channel", AppInfoManager.getInstance().getAppInfo().getChannel())
                .params("version", AppUtils.getVersionName(this))
                .params("video_count", list.size() + "")
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params(AppConfig.getCommonParams());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                DebugLogger.info(TAG, data);
                AdConfigBean adConfigBean = gson.fromJson(data, AdConfigBean.class);
                if (adConfigBean.isSuccess()) {
                    AdConfigHelper.setConfig(adConfigBean.getResult());
                    checkAdPolicy();
                }
            }
        });
    }

    /**
     * ButterKnife binding and EventBus registration here pair with the EventBus unregister in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }


    /**
     * Fires after LoginActivity reports success and opens the membership price dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent loginSuccessEvent) {
        //弹购买会员框
        fetchProductPrices(VideoActivity.this);
    }


    @Override
    public void onBackPressed() {
        // When the player's onBackPressed returns true, it has handled the press itself and the
        // activity stays.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Saves the current position to history, releases the player and ads, stops the countdown and
     * clears every handler callback, which ends the banner rotation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(wxResultReceiver);
        savedPosition = videoView.getCurrentPosition();
        if (videoId != null) {
            historyDao.save(videoId, videoName, tag, playCount, videoUrl, coverUrl, savedPosition, false);
        }
        videoView.release();
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
        if (ttLoopAd != null) {
            ttLoopAd.destroy();
        }
        if (gdtNativeAd != null) {
            gdtNativeAd.destroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only video mode is paused when the activity leaves the foreground.
        if (playMode == NewVideoController.PlayMode.MODE_VIDEO) {
            videoView.pause();
        }
    }

    /**
     * onStop has already cancelled the countdown and destroyed the pre-roll ads, so returning from
     * an ad click or from a pre-roll that was interrupted starts playback directly instead of
     * leaving the overlay up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (returnFromAd) {
            returnFromAd = false;
            playVideoNow();
        } else if (adCountdownRunning) {
            playVideoNow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player every time the activity returns to the foreground.
        videoView.resume();
    }

    /**
     * Pauses video mode and tears down the pre-roll and banner ads plus the countdown; the banner
     * rotation keeps its schedule and reloads on its next run.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (playMode == NewVideoController.PlayMode.MODE_VIDEO) {
            videoView.pause();
        }
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
        if (ttLoopAd != null) {
            ttLoopAd.destroy();
        }
        if (gdtNativeAd != null) {
            gdtNativeAd.destroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * True from startAdCountdown until playVideoNow; onRestart uses it to detect an interrupted
     * pre-roll.
     */
    private boolean adCountdownRunning = false;

    /**
     * Every pre-roll path starts the 16 s timer through here so onRestart can tell a pre-roll was
     * running.
     */
    private void startAdCountdown() {
        adCountdownRunning = true;
        countDownTimer.start();
    }

    /**
     * Listeners for the TT feed pre-roll. A successful render shows it in mExpressContainer. A
     * failed render or a dislike destroys it, stops the countdown and plays. A click collapses the
     * ad area and marks returnFromAd so playback starts on return.
     */
    private void setAdListenersWithDislike(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                mExpressContainer.removeAllViews();
                dialogBox.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                adBox.setVisibility(View.GONE);
                returnFromAd = true;
            }

            @Override
            public void onAdShow(View view, int i) {

            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                dialogBox.setVisibility(View.GONE);
                adBox.setVisibility(View.GONE);
                if (ttExpressAd != null) {
                    ttExpressAd.destroy();
                }
                countDownTimer.cancel();
                videoView.setVisibility(View.VISIBLE);
                playVideoNow();
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                mExpressContainer.addView(view);
                dialogBox.setVisibility(View.GONE);
                adBox.setVisibility(View.VISIBLE);
            }
        });
        ad.setDislikeCallback(VideoActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                mExpressContainer.removeAllViews();
                dialogBox.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                adBox.setVisibility(View.GONE);
                countDownTimer.cancel();
                if (ttExpressAd != null) {
                    ttExpressAd.destroy();
                }
                if (gdtNativeAd != null) {
                    gdtNativeAd.destroy();
                }
                playVideoNow();
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
