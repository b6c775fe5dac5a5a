/*
 * Shows search results for the keyword passed in the intent as a paged feed, and mixes native ads
 * from one of two ad SDKs into that feed. Pull-to-refresh resets page to 1 and clears the list and
 * both ad queues, while load-more advances page; both then call loadSearchResults. Every finished
 * request, success or failure, triggers loadAds, which fetches ads for the platform stored under
 * key_feed_platform and queues them. insertAds then splices queued ads into the adapter's item
 * list at fixed positions. onDestroy releases queued and placed ads.
 */
package com.lg.sweetjujubeopera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.common.core.manager.AppSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.adapter.FeedAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AdSdkInitializer;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.MmkvManager;
import app.ads.AdConfigHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class SearchResultActivity extends BaseActivity {

    private static final String TAG = SearchResultActivity.class.getSimpleName();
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

    private String keyword;
    private Gson jsonParser = new Gson();

    /**
     * One-based page number sent with each request. Load-more raises it before the request and
     * onError lowers it back, so a failed page is requested again on the next load-more.
     */
    private int page = 1;

    private FeedAdapter adapter;

    /**
     * "tencent" or "toutiao" selects which SDK loadAds and insertAds use. With another stored
     * value, neither branch runs.
     */
    private String adPlatform;
    /**
     * Ads that have been loaded but not yet placed in the list. insertAds polls from the queue
     * that matches adPlatform.
     */
    private LinkedBlockingQueue<NativeUnifiedADData> tencentAdQueue;
    private LinkedBlockingQueue<TTNativeExpressAd> toutiaoAdQueue;
    /**
     * With start 1 and interval 5, ads land at list positions 1, 7, 13 and so on, leaving five
     * content items between consecutive ads.
     */
    private int adStartPosition = 1;
    private int adInterval = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        // Clearing the list and both queues before page 1 is requested keeps pending ads from an
        // old result set out of the new one.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                toutiaoAdQueue.clear();
                tencentAdQueue.clear();
                adapter.clearItems();
                loadSearchResults();
            }
        });
        // Starts the first load through the refresh listener registered above, so the first page
        // goes through the same reset path as a user pull.
        refreshLayout.autoRefresh();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                loadSearchResults();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        adPlatform = MmkvManager.getString("key_feed_platform");
        tencentAdQueue = new LinkedBlockingQueue<NativeUnifiedADData>();
        toutiaoAdQueue = new LinkedBlockingQueue<>();
        keyword = getIntent().getStringExtra("keyword");
        tvTitle.setText(keyword);
        ivBack.setVisibility(View.VISIBLE);
        adapter = new FeedAdapter(this, "", "");
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        adapter.onFeedItemChanged(new FeedAdapter.FeedItem() {
        });
    }

    @Override
    protected void onDestroy() {
        // Unplaced toutiao ads still in the queue are destroyed here. The adapter's destroyAds is
        // then called for the items it holds.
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
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Requests the current page for the keyword. The callbacks decide whether the result replaces
     * the list (page 1) or extends it, and every outcome ends in onFinish.
     */
    private void loadSearchResults() {
        OkGo.<String>get(AppConfig.baseUrl + "m=searchVideoList")
                .params("keyword", keyword)
                .params("page", page)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(this))
                .params(AppConfig.getCommonParams())
                .params("version", AppUtils.getVersionName(this))
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops whichever indicator started this request, then asks for ads so the
                        // new rows get ads at their fixed positions. This also runs after errors.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        loadAds();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Example: a load-more for page 3 that fails sets page back to 2, so the
                        // next load-more asks for page 3 again. Page 1 is never lowered.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        DebugLogger.info(TAG, "---->" + result);

                        final HottestBean hottestBean;
                        try {
                            hottestBean = jsonParser.fromJson(result, HottestBean.class);
                        } catch (JsonParseException e) {
                            DebugLogger.info(TAG, "parse error:" + e.getMessage());
                            return;
                        }
                        if (hottestBean != null && hottestBean.isSuccess()) {
                            // Clearing again on page 1 makes the first page replace the list even
                            // though refresh already cleared it.
                            if (page == 1) {
                                adapter.clearItems();
                            }
                            adapter.addItems(hottestBean.getResult());
                        }
                    }
                });
    }

    // Places queued ads every (adInterval + 1) items starting at adStartPosition;
    // requests more ads only when the queue runs out before the list does.
    private void insertAds() {
        // Runs only when the active platform's queue is non-empty. Otherwise nothing is placed and
        // no new ads are requested from here.
        if (adPlatform.equals("tencent") && tencentAdQueue != null && tencentAdQueue.size() > 0 && adapter != null) {
            List<Object> data = adapter.getItems();
            for (int i = 0; ; i++) {
                // Example with 10 items: i=0 puts an ad at 1 (size becomes 11), i=1 puts one at 7
                // (size 12), and i=2 computes 13, which is at least 12, so it returns.
                int position = adStartPosition + (adInterval + 1) * i;
                if (position >= data.size()) {
                    return;
                }
                // A position that already holds an ad is skipped, so a second pass over the same
                // list does not place ads twice.
                if (data.get(position) instanceof NativeUnifiedADData) {
                    continue;
                }
                if (tencentAdQueue.size() <= 0) {
                    break;
                }
                // The ad is inserted into the list that getItems returned, and the adapter is
                // notified afterwards, so the insert only shows if that list is the adapter's own
                // backing list.
                data.add(position, tencentAdQueue.poll());
                adapter.notifyDataSetChanged();
                DebugLogger.info(TAG, "insert ad position:" + position);
            }
            loadAds();
        } else if (adPlatform.equals("toutiao") && toutiaoAdQueue != null && toutiaoAdQueue.size() > 0 && adapter != null) {
            List<Object> data = adapter.getItems();
            for (int i = 0; ; i++) {
                int position = adStartPosition + (adInterval + 1) * i;
                if (position >= data.size()) {
                    return;
                }
                if (data.get(position) instanceof TTNativeExpressAd) {
                    continue;
                }
                if (toutiaoAdQueue.size() <= 0) {
                    break;
                }
                data.add(position, toutiaoAdQueue.poll());
                adapter.notifyItemInserted(position);
                DebugLogger.info(TAG, "insert ad position:" + position);
            }
            loadAds();
        }
    }

    private void loadAds() {
        // Does nothing when the config from AdConfigHelper has hide_all_ad set. The queues keep
        // whatever they already hold.
        if (!AdConfigHelper.getConfig().isHide_all_ad()) {
            if (adPlatform.equals("toutiao")) {
                loadToutiaoAd();
            } else if (adPlatform.equals("tencent")) {
                loadTencentAd();
            }
        }
    }

    private void loadTencentAd() {
        // Each call builds a new loader and asks for one ad. Its callback queues what arrives and
        // runs insertAds, which can call loadAds again, and the chain continues until the list
        // runs out of slots or no ad comes back.
        com.qq.e.ads.nativ.NativeUnifiedAD mAdManager = new com.qq.e.ads.nativ.NativeUnifiedAD(this, "YOUR_GDT_NATIVE_POS_ID", new com.qq.e.ads.nativ.NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<com.qq.e.ads.nativ.NativeUnifiedADData> list) {
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        DebugLogger.info(TAG, "gdt ad type:" + list.get(i).getAdPatternType());
                        tencentAdQueue.add(list.get(i));
                    }
                    insertAds();
                }
            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {

            }
        });
        mAdManager.loadData(1);
    }

    private void loadToutiaoAd() {
        // Ads already in the queue are placed before any network request is made.
        if (toutiaoAdQueue.size() > 0) {
            insertAds();
        } else {
            if (AdSdkInitializer.getAdManager() == null) {
                return;
            }
            TTAdManager mTTAdManager = AdSdkInitializer.getAdManager();
            TTAdNative mTTAdNative = mTTAdManager.createAdNative(this);
            AdSlot mAdSlot = new AdSlot.Builder()
                    .setCodeId(AdConfigHelper.getConfig().getToutiao_list_feed_ad_id())
                    .setExpressViewAcceptedSize(AppSession.getInstance().getAdWidth(), 0.0F)
                    .setAdCount(3)
                    .build();
            mTTAdNative.loadNativeExpressAd(mAdSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    DebugLogger.info(TAG, "load tt ads error:" + message);
                    // An ad failure leaves the queue empty, so insertAds does not run until the
                    // next finished feed request calls loadAds.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads != null && ads.size() > 0) {
                        DebugLogger.info(TAG, "load tt ads size " + ads.size());
                        toutiaoAdQueue.addAll(ads);
                        for (int i = 0; i < ads.size(); i++) {
                            // render is called on every loaded ad as it is queued, before
                            // insertAds places any of them.
                            ads.get(i).render();
                        }
                        insertAds();
                    } else {
                        DebugLogger.info(TAG, "load tt ads size 0");
                    }
                }
            });
        }
    }
}
