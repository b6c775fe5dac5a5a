/*
 * Shows a paged list of videos for one music item passed in the intent as "info", with feed ads
 * from one of two networks spliced into the list. A pull-to-refresh resets to page 1 and empties
 * both ad queues, and load-more advances the page; both go through loadVideoList. Each successful
 * page is appended to the FeedAdapter and calls requestAds, whose ad callbacks fill a queue and
 * call insertAds to place ads at fixed list positions. The platform string read in initView picks
 * which network is used throughout. The queues and musicBean set in initView must exist before the
 * first onRefresh, which autoRefresh starts.
 */
package com.lg.sweetjujubeopera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfigHelper;
import app.common.core.manager.AppSession;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.adapter.FeedAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.bean.MusicResultBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AdSdkInitializer;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.MmkvManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class VideosAboutMusicActivity extends BaseActivity {
    private static final String logTag = VideosAboutMusicActivity.class.getSimpleName();
    private FeedAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    RecyclerView listView;
    private Gson gson = new Gson();
    /**
     * Page number sent with each request, starting at 1; it is stepped back when a load-more fails
     * so the same page is asked for again.
     */
    private int page = 1;
    private MusicResultBean.MusicBean musicBean;

    /**
     * Either "tencent" or "toutiao" selects the ad network; any other value means no ads are
     * requested or inserted.
     */
    private String feedPlatform;
    // feed ads
    private LinkedBlockingQueue<NativeUnifiedADData> gdtAdQueue;// 广点通原生广告
    private LinkedBlockingQueue<TTNativeExpressAd> toutiaoAdQueue;// 头条模板广告
    /**
     * An ad goes at index firstAdPosition + (adInterval + 1) * n, so with 1 and 5 ads land at 1,
     * 7, 13 and so on, with five items between them.
     */
    private int firstAdPosition = 1, adInterval = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videos_about_music_layout;
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page and dropping queued ads lets the page-1 response replace the
                // list instead of adding to it.
                page = 1;
                gdtAdQueue.clear();
                toutiaoAdQueue.clear();
                loadVideoList();
            }
        });
        // autoRefresh triggers the refresh listener just set, so the first page loads on open
        // without any user gesture.
        refreshLayout.autoRefresh();
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadVideoList();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        feedPlatform = MmkvManager.getString("key_feed_platform");
        gdtAdQueue = new LinkedBlockingQueue<>();
        toutiaoAdQueue = new LinkedBlockingQueue<>();
        // The title and id of this music item are sent with every page request.
        musicBean = (MusicResultBean.MusicBean) getIntent().getSerializableExtra("info");
        tvTitle.setText(musicBean.getTitle());
        ivBack.setVisibility(View.VISIBLE);
        adapter = new FeedAdapter(VideosAboutMusicActivity.this, "", "");
        listView.setLayoutManager(new LinearLayoutManager(VideosAboutMusicActivity.this));
        listView.setAdapter(adapter);
        adapter.onFeedItemChanged(new FeedAdapter.FeedItem() {
        });
    }

    @Override
    protected void onDestroy() {
        // Express ads still waiting in the queue were never shown, so they are destroyed here; ads
        // already in the list are left to adapter.destroyAds.
        if (toutiaoAdQueue != null) {
            for (TTNativeExpressAd ad : toutiaoAdQueue) {
                ad.destroy();
            }
            toutiaoAdQueue.clear();
        }
        if (adapter != null) {
            adapter.destroyAds();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void loadVideoList() {
        OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuVideoListByMusic")
                .params("dance_name", musicBean.getTitle())
                .params("dance_id", musicBean.getDanceid())
                .params("page", page)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(this))
                .params(AppConfig.getCommonParams())
                .params("version", AppUtils.getVersionName(this))
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so both spinners stop
                        // whatever the outcome.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonString = response.body();
                        DebugLogger.info(logTag, "---->" + jsonString);
                        HottestBean bean = gson.fromJson(jsonString, HottestBean.class);
                        if (bean.isSuccess()) {
                            // Page 1 comes from a refresh, so the old items are cleared first.
                            if (page == 1) {
                                adapter.clearItems();
                            }
                            adapter.addItems(bean.getResult());
                            // Ads are requested after each page so the new rows also get ad slots.
                            requestAds();
                        } else if (page > 1) {
                            // A response without success undoes the increment; for example, a
                            // failed page 3 sets page back to 2, and the next load-more asks for 3
                            // again.
                            page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Page 1 is never decremented, so a failed refresh keeps page at 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Walks the ad slots from the first one and places one queued ad in each slot that holds no ad
     * yet. After an insert, the same index is checked again, finds the ad and moves to the next
     * slot. Once a slot falls past the end of the list the method returns, leaving the remaining
     * ads queued for the next page. If the queue empties first, the loop breaks and requestAds
     * fetches more ads. For example, with 12 items and 3 ads, ads go to 1 and 7, the list grows to
     * 14, slot 13 holds an item, so the third ad goes there.
     */
    private void insertAds() {
        if (feedPlatform.equals("tencent")) {
            if (gdtAdQueue != null && gdtAdQueue.size() > 0) {
                List items = adapter.getItems();
                int index = 0;
                while (true) {
                    int position = firstAdPosition + (adInterval + 1) * index;
                    if (position < items.size()) {
                        if (items.get(position) instanceof NativeUnifiedADData) {
                            index++;
                            continue;
                        } else if (gdtAdQueue.size() > 0) {
                            // The ad is inserted straight into the list from adapter.getItems(),
                            // and the whole adapter is then refreshed.
                            items.add(position, gdtAdQueue.poll());
                            adapter.notifyDataSetChanged();
                            DebugLogger.info(logTag, "insert ad position:" + position);
                        } else {
                            break;
                        }
                    } else {
                        return;
                    }
                }
                requestAds();
            }
        } else if (feedPlatform.equals("toutiao")) {
            if (toutiaoAdQueue != null && toutiaoAdQueue.size() > 0) {
                List items = adapter.getItems();
                int index = 0;
                while (true) {
                    int position = firstAdPosition + (adInterval + 1) * index;
                    if (position < items.size()) {
                        if (items.get(position) instanceof TTNativeExpressAd) {
                            index++;
                            continue;
                        } else if (toutiaoAdQueue.size() > 0) {
                            items.add(position, toutiaoAdQueue.poll());
                            // Only the inserted row is announced, unlike the tencent branch, which
                            // redraws the whole list.
                            adapter.notifyItemInserted(position);
                            DebugLogger.info(logTag, "insert ad position:" + position);
                        } else {
                            break;
                        }
                    } else {
                        return;
                    }
                }
                requestAds();
            }
        }
    }

    private void requestAds() {
        // A global hide flag from the ad config turns off all ad requests for this screen.
        if (AdConfigHelper.getConfig().isHide_all_ad()) return;
        if (feedPlatform.equals("toutiao")) {
            loadToutiaoAds();
        } else if (feedPlatform.equals("tencent")) {
            loadGdtAds();
        }
    }

    private void loadGdtAds() {
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(VideosAboutMusicActivity.this, "YOUR_GDT_NATIVE_AD_ID", new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        DebugLogger.info(logTag, "gdt ad type:" + list.get(i).getAdPatternType());
                        // Every returned ad is queued before insertAds runs once for the batch.
                        gdtAdQueue.add(list.get(i));
                    }
                    insertAds();
                }
            }

            @Override
            public void onNoAD(AdError adError) {

            }
        });
        // Asks for one native ad per call; an onNoAD result simply adds nothing.
        nativeUnifiedAD.loadData(1);
    }

    private void loadToutiaoAds() {
        // Ads left in the queue are placed first, and a new request is made only when the queue is
        // empty.
        if (toutiaoAdQueue.size() > 0) {
            insertAds();
        } else if (AdSdkInitializer.getAdManager() != null) {
            TTAdNative ttAdNative = AdSdkInitializer.getAdManager().createAdNative(VideosAboutMusicActivity.this);
            // Asks for three express ads sized to the screen width.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfigHelper.getConfig().getToutiao_list_feed_ad_id())
                    .setExpressViewAcceptedSize(AppSession.getInstance().getScreenWidth(), 0)
                    .setAdCount(3)
                    .build();//请求3条
            ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    DebugLogger.info(logTag, "load tt ads error:" + s);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
                    if (adList != null && adList.size() > 0) {
                        DebugLogger.info(logTag, "load tt ads size " + adList.size());
                        // The ads are queued before render is called on each, and insertAds can
                        // place them in the list before rendering has finished.
                        toutiaoAdQueue.addAll(adList);
                        for (int i = 0; i < adList.size(); i++) {
                            adList.get(i).render();
                        }
                        insertAds();
                    } else {
                        DebugLogger.info(logTag, "load tt ads size 0");
                    }
                }
            });
        }
    }
}
