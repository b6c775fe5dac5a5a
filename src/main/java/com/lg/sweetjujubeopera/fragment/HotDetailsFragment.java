/*
 * Shows one of three video feeds, chosen by the "index" argument, in a RecyclerView under a
 * SmartRefreshLayout, and mixes native ads from one of two ad SDKs into the list. initView picks
 * the endpoint, list type and ad platform and creates the ad queues; initListener wires refresh
 * and load-more to loadData2 and starts the first refresh. Each successful page load calls
 * requestAds, whose loaders fill the platform's queue and call insertAds, which moves queued ads
 * into fixed slots of the adapter's item list. onDestroy releases the ads still queued for toutiao
 * and the adapter's ads.
 */
package com.lg.sweetjujubeopera.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.adapter.FeedAdapter;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.utlis.AdSdkInitializer;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.MmkvManager;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

import app.ads.AdConfigHelper;
import app.common.core.manager.AppSession;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class HotDetailsFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FeedAdapter adapter;
    private String categoryId;
    private HottestBean hottestBean;

    /**
     * Tencent ads loaded but not yet placed in the list; filled by loadTencentAds and drained by
     * insertAds.
     */
    private LinkedBlockingQueue<NativeUnifiedADData> tencentAdQueue;
    private String feedPlatform; // "tencent" or "toutiao"

    private String requestUrl;
    /**
     * Toutiao ads waiting to be placed; cleared on each refresh, and any still queued are
     * destroyed in onDestroy.
     */
    private LinkedBlockingQueue<TTNativeExpressAd> toutiaoAdQueue;

    // First ad slot, then one ad after every adInterval items
    private int adStartPosition = 1;
    /**
     * With 1 and 5 the slots are indices 1, 7, 13 and so on: each step adds adInterval + 1 because
     * the ad itself takes a place.
     */
    private int adInterval = 5;

    private PageTracker pageTracker = new PageTracker();

    /**
     * 0, 1 or 2 as set from the index argument, stamped on every loaded item through setType.
     */
    private int listType = 0;

    class PageTracker {

        int pageIndex = 0;

        boolean isFirstPage() {
            return pageIndex == 0;
        }

        void nextPage() {
            pageIndex++;
        }

        void resetPage() {
            pageIndex = 0;
        }
    }

    /**
     * Only "index" is put in the arguments; initView reads it to choose the feed.
     */
    public static HotDetailsFragment newInstance(int index) {
        HotDetailsFragment fragment = new HotDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        DebugLogger.info("HotDetails", "set index:" + index);
        return fragment;
    }

    /**
     * Walks the ad slots from the top. At a slot that does not already hold an ad of this
     * platform, the next queued ad is inserted there, shifting later items down, and the same slot
     * is checked again, now finds the ad and moves on. Example: 10 items and 3 queued ads put ads
     * at 1 (11 items) and 7 (12 items); slot 13 is past the end, so it returns with one ad still
     * queued. Only when the queue runs out at a free slot does it break and call requestAds to
     * refill.
     */
    private void insertAds() {
        if (feedPlatform.equals("tencent")) {
            if (tencentAdQueue != null && tencentAdQueue.size() > 0 && adapter != null) {
                List list = adapter.getItems();
                int i = 0;
                while (true) {
                    int pos = adStartPosition + i * (adInterval + 1);
                    // Reaching the list end returns without requesting more ads, since there is no
                    // free slot left to fill.
                    if (pos >= list.size()) {
                        return;
                    }
                    if (!(list.get(pos) instanceof NativeUnifiedADData)) { // 已有广告 跳过插入新的广告
                        if (tencentAdQueue.size() > 0) {
                            list.add(pos, tencentAdQueue.poll());
                            adapter.notifyDataSetChanged();
                            DebugLogger.info("HotDetails", "insert ad position:" + pos);
                        } else {
                            break;
                        }
                    } else {
                        i++;
                    }
                }

                requestAds();

                return;
            }
        }

        // Same slot walk as the tencent branch, for toutiao ads.
        if (feedPlatform.equals("toutiao")) {
            if (toutiaoAdQueue != null && toutiaoAdQueue.size() > 0 && adapter != null) {
                List list = adapter.getItems();
                int i = 0;
                while (true) {
                    int pos = adStartPosition + i * (adInterval + 1);
                    if (pos >= list.size()) {
                        return;
                    }
                    if (!(list.get(pos) instanceof TTNativeExpressAd)) { // 已有广告 跳过插入新的广告
                        if (toutiaoAdQueue.size() > 0) {
                            list.add(pos, toutiaoAdQueue.poll());
                            adapter.notifyDataSetChanged();
                            DebugLogger.info("HotDetails", "insert ad position:" + pos);
                        } else {
                            break;
                        }
                    } else {
                        i++;
                    }
                }

                requestAds();

                return;
            }
        }
    }

    /**
     * Does nothing when the server config hides all ads, or when feedPlatform is neither platform.
     */
    private void requestAds() {
        // 隐藏广告
        if (AdConfigHelper.getConfig().isHide_all_ad()) {
            return;
        }

        if (feedPlatform.equals("toutiao")) {
            loadToutiaoAds();
            return;
        }

        if (feedPlatform.equals("tencent")) {
            loadTencentAds();
            return;
        }
    }

    private void loadTencentAds() {
        // Requests 3 ads; they arrive later in onADLoaded.
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(getContext(), "TENCENT_NATIVE_POS_ID", new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list != null) {
                    boolean adAdded = false;
                    for (int i = 0; i < list.size(); i++) {
                        // Ads of pattern type 2 are skipped
                        if (list.get(i).getAdPatternType() != 2) {
                            adAdded = true;
                            tencentAdQueue.add(list.get(i));
                        }
                    }

                    if (adAdded) {
                        insertAds();
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {

            }
        });
        nativeUnifiedAD.loadData(3);
    }

    /**
     * Fetches the page in pageTracker.pageIndex from the endpoint chosen in initView. A non-empty
     * success builds the adapter on the first page if needed, clears old items on page 0, appends
     * the new items, advances the page and asks for ads to place among them; an empty or
     * failed-status result ends load-more with no more data and leaves the page index as it is.
     */
    private void loadData2() {
        OkGo.<String>get(requestUrl)
                .params("category_id", categoryId)
                .params("page", pageTracker.pageIndex)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", AppUtils.getVersion(getContext()))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        if (hottestBean.isSuccess() && hottestBean.getResult().size() > 0) {
                            if (adapter == null && pageTracker.isFirstPage()) {
                                adapter = new FeedAdapter(getContext(), "-1", "首页");
                                rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                rv.setAdapter(adapter);
                            }

                            if (pageTracker.isFirstPage()) {
                                // Clearing on page 0 also drops ads inserted into the earlier
                                // list; the requestAds call below fills the slots again.
                                adapter.getItems().clear();
                            }

                            for (int i = 0; i < hottestBean.getResult().size(); i++) {
                                hottestBean.getResult().get(i).setType(listType);
                            }

                            adapter.onFeedItemChanged(new FeedAdapter.FeedItem() {
                            });
                            adapter.addItems(hottestBean.getResult());
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Advanced only after a non-empty page, so the next load-more asks for
                            // the following page.
                            pageTracker.nextPage();
                            // 广告
                            requestAds();

                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error only stops the indicators; the page index is unchanged,
                        // so the next pull or load-more repeats the same page.
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void loadToutiaoAds() {
        // Ads still queued from an earlier load are placed first instead of fetching new ones.
        if (toutiaoAdQueue.size() > 0) {
            insertAds();
            return;
        }

        if (AdSdkInitializer.getAdManager() == null) {
            return;
        }

        TTAdNative mTTAdNative = AdSdkInitializer.getAdManager().createAdNative(getContext());
        // Width comes from the session's express ad width, the height is passed as 0, and 3 ads
        // are requested per load.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfigHelper.getConfig().getToutiao_list_feed_ad_id())
                .setExpressViewAcceptedSize(AppSession.getInstance().getExpressAdWidth(), 0)
                .setAdCount(3)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                DebugLogger.info("HotDetails", "load tt ads error:" + message);
                // rv being non-null is used as the sign that the views are still bound before
                // refreshLayout is touched.
                if (rv != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
                if (ttNativeExpressAds != null && ttNativeExpressAds.size() > 0) {
                    DebugLogger.info("HotDetails", "load tt ads size " + ttNativeExpressAds.size());
                    // Each ad is queued and has render() started before insertAds places them.
                    toutiaoAdQueue.addAll(ttNativeExpressAds);
                    for (int i = 0; i < ttNativeExpressAds.size(); i++) {
                        ttNativeExpressAds.get(i).render();
                    }

                    insertAds();
                } else { // 空
                    DebugLogger.info("HotDetails", "load tt ads size 0");
                }
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();

        // 下拉刷新样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // A refresh restarts at page 0 and drops queued toutiao ads; queued tencent ads are kept
        // for the new list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                pageTracker.resetPage();

                toutiaoAdQueue.clear();

                loadData2();
            }
        });

        // 首次加载刷新
        refreshLayout.autoRefresh();

        // Load-more reuses loadData2 with the current index, which already points one past the
        // last loaded page.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadData2();
            }
        });
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();

        int index = 0;
        index = bundle.getInt("index", 0);
        DebugLogger.info("HotDetails", "get index:" + index);
        // An index outside 0 to 2 leaves requestUrl null and listType 0.
        switch (index) {
            case 0:
                requestUrl = AppConfig.baseUrl + "m=recommendXiQuVideoList";
                listType = 0;
                break;
            case 1:
                requestUrl = AppConfig.baseUrl + "m=getXiQuVideoNewList";
                listType = 1;
                break;
            case 2:
                requestUrl = AppConfig.baseUrl + "m=getXiQuVideoHotList";
                listType = 2;
                break;
        }

        if (bundle != null) {
            categoryId = bundle.getString("id");
        }

        // insertAds and requestAds act only on "tencent" or "toutiao".
        feedPlatform = MmkvManager.getString("key_feed_platform");

        // Both queues have to exist before any refresh runs, since the refresh listener and the
        // loaders call them directly.
        tencentAdQueue = new LinkedBlockingQueue<NativeUnifiedADData>();
        toutiaoAdQueue = new LinkedBlockingQueue<TTNativeExpressAd>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hot_details;
    }

    @Override
    public void onDestroy() {
        // Queued toutiao ads were never handed to the adapter, so they are destroyed here; ads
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
}
