/*
 * Shows a paged, pull-to-refresh video feed for one category and splices native ads from one of
 * two ad networks into it. initView reads the category id and a page type from the arguments to
 * choose the list endpoint, reads the ad platform name from MMKV, and creates the ad queues.
 * initListener then registers the refresh listeners and starts an automatic refresh. Each page
 * that loads goes into a FeedAdapter and calls loadAds; fetched ads wait in a per-platform queue
 * until insertAds places them at fixed slots in the adapter's item list. pageCounter is shared by
 * refresh, load-more and the request, and its value at request time is the page number sent.
 */
package com.lg.sweetjujubeopera.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfigHelper;
import app.common.core.manager.AppSession;

import com.google.gson.Gson;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.adapter.FeedAdapter;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.HottestBean;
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class SquareDancingHotDetails extends BaseFragment {

    private static final String TAG = SquareDancingHotDetails.class.getSimpleName();

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds only the most recently parsed response; each successful request overwrites it.
     */
    HottestBean hottestBean;

    FeedAdapter adapter;

    String categoryId;
    private String adPlatform;
    /**
     * Ads fetched from each network wait here until insertAds polls them from the head into the
     * list.
     */
    private LinkedBlockingQueue<NativeUnifiedADData> tencentAdQueue;
    private LinkedBlockingQueue<TTNativeExpressAd> toutiaoAdQueue;
    private List<TTNativeExpressAd> feedAds;
    /**
     * Number of pages loaded since the last refresh, which is also the next page to request; 0
     * means the next response replaces the list.
     */
    private PageCounter pageCounter = new PageCounter();
    /**
     * With offset 1 and interval 5, ad slots fall at item indexes 1, 7, 13, … so five feed items
     * sit between consecutive ads.
     */
    private int adStartOffset = 1;
    private int adInterval = 5;
    private String requestUrl = "";

    class PageCounter {
        int count = 0;

        void increment() {
            count++;
        }

        void reset() {
            count = 0;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hot_details;
    }

    /**
     * Walks the slot indexes offset + (interval + 1) * i. A slot that already holds an ad advances
     * i; otherwise one ad is polled and inserted there, and the next pass finds it and moves on.
     * Example: with 10 items and 3 queued ads, it inserts at 1 (11 items), then at 7 (12 items);
     * slot 13 is past the end, so it returns with one ad still queued. Only when the queue empties
     * before the end does it break out and call loadAds to fetch more.
     */
    private void insertAds() {
        // Calls equals on adPlatform, so initView must have set it before any ad code runs.
        if (adPlatform.equals("tencent") && tencentAdQueue != null && tencentAdQueue.size() > 0 && this.adapter != null) {
            List items = this.adapter.getItems();
            int i = 0;
            while (true) {
                int position = adStartOffset + ((adInterval + 1) * i);
                if (position >= items.size()) {
                    return;
                } else if (items.get(position) instanceof NativeUnifiedADData) {
                    i++;
                } else {
                    if (tencentAdQueue.size() > 0) {
                        items.add(position, tencentAdQueue.poll());
                        // Each insertion shifts every later item by one, so the whole data set is
                        // refreshed rather than a single position.
                        adapter.notifyDataSetChanged();
                        DebugLogger.info(TAG, "insert ad position:" + position);
                    } else {
                        break;
                    }
                }
            }
            loadAds();
            return;
        }
        // Does the same walk for the toutiao queue, treating TTNativeExpressAd items as filled
        // slots.
        if (adPlatform.equals("toutiao") && toutiaoAdQueue != null && toutiaoAdQueue.size() > 0 && this.adapter != null) {
            List items = this.adapter.getItems();
            int i = 0;
            while (true) {
                int position = adStartOffset + ((adInterval + 1) * i);
                if (position >= items.size()) {
                    return;
                } else if (items.get(position) instanceof TTNativeExpressAd) {
                    i++;
                } else {
                    if (toutiaoAdQueue.size() > 0) {
                        items.add(position, toutiaoAdQueue.poll());
                        adapter.notifyDataSetChanged();
                        DebugLogger.info(TAG, "insert ad position:" + position);
                    } else {
                        break;
                    }
                }
            }
            loadAds();
        }
    }

    private void loadAds() {
        // Requests nothing when the remote ad config hides all ads, or when the stored platform
        // name matches neither network.
        if (!AdConfigHelper.getConfig().isHide_all_ad()) {
            //判断广告平台,请求广告
            if (adPlatform.equals("toutiao")) {
                loadToutiaoAds();
            } else if (adPlatform.equals("tencent")) {
                loadTencentAds();
            }
        }
    }

    /**
     * Requests three ads. onADLoaded queues each one whose pattern type is not 2, and runs
     * insertAds only if at least one was queued. A no-ad response leaves the queue unchanged.
     */
    private void loadTencentAds() {
        NativeUnifiedAD adManager = new NativeUnifiedAD(getContext(), "YOUR_TENCENT_NATIVE_AD_ID", new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list != null) {
                    boolean added = false;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getAdPatternType() != 2) {
                            tencentAdQueue.add(list.get(i));
                            added = true;
                        }
                    }
                    if (added) {
                        insertAds();
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
            }
        });
        adManager.loadData(3);
    }

    @Override
    protected void initListener() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // The refresh listener is registered before autoRefresh, so the automatic refresh below
        // fires it and loads page 0.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over: the counter returns to 0 so the response replaces the
                // list, and queued toutiao ads are dropped.
                feedAds.clear();
                pageCounter.reset();
                toutiaoAdQueue.clear();
                requestHottestList();
            }
        });
        refreshLayout.autoRefresh();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current counter value, which the last success has already
                // advanced to the next page.
                requestHottestList();
            }
        });
    }

    @Override
    protected void initView() {
        // Page type 0, a missing bundle or any unknown value selects the recommended list; 1
        // selects the newest list and 2 the hot list. Example: index 2 builds baseUrl +
        // "m=getXiQuVideoHotList".
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("id");
        }
        int pageType = bundle != null ? bundle.getInt("index", 0) : 0;
        switch (pageType) {
            case 0:
                requestUrl = AppConfig.baseUrl + "m=recommendXiQuVideoList";
                break;
            case 1:
                requestUrl = AppConfig.baseUrl + "m=getXiQuVideoNewList";
                break;
            case 2:
                requestUrl = AppConfig.baseUrl + "m=getXiQuVideoHotList";
                break;
            default:
                requestUrl = AppConfig.baseUrl + "m=recommendXiQuVideoList";
                break;
        }
        adPlatform = MmkvManager.getString("key_feed_platform");
        // The queues and feedAds are created here, so insertAds, loadToutiaoAds and the refresh
        // listener all depend on initView having run first.
        tencentAdQueue = new LinkedBlockingQueue<>();
        toutiaoAdQueue = new LinkedBlockingQueue<>();
        this.feedAds = new ArrayList();
    }

    /**
     * 请求视频列表
     */
    private void requestHottestList() {

        // The page parameter is read when the request is built, so a refresh that resets the
        // counter before this call asks for page 0.
        OkGo.<String>get(requestUrl)
                .params("category_id", categoryId)
                .params("page", pageCounter.count)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", AppUtils.getVersion(getContext()))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        // A response that reports failure, or succeeds with an empty result,
                        // finishes load-more as having no more data and leaves the counter
                        // unchanged.
                        if (hottestBean.isSuccess() && hottestBean.getResult().size() > 0) {
                            // The adapter and layout manager are created on the first page with
                            // results and reused for every later page.
                            if (adapter == null) {
                                adapter = new FeedAdapter(getContext(), "-1", "首页");
                                rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                rv.setAdapter(adapter);
                            }
                            adapter.onFeedItemChanged(new FeedAdapter.FeedItem() {

                            });

                            // Page 0 means a refresh, so old items, including inserted ads, are
                            // cleared before the new page is added.
                            if (pageCounter.count == 0) {
                                adapter.getItems().clear();
                            }
                            adapter.addItems(hottestBean.getResult());
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // The counter advances only after the page is added, so the next
                            // load-more asks for the following page; loadAds then fetches ads for
                            // the longer list.
                            pageCounter.increment();
                            loadAds();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Passing false marks refresh and load-more as failed; the counter is
                        // unchanged, so a retry requests the same page.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * Ads already queued are placed without a new request. Otherwise, if the ad manager exists, it
     * requests three express ads sized to the screen width minus 30 with height 0; with no ad
     * manager nothing happens.
     */
    private void loadToutiaoAds() {
        if (toutiaoAdQueue.size() > 0) {
            insertAds();
        } else if (AdSdkInitializer.getAdManager() != null) {
            TTAdNative feedAdNative = AdSdkInitializer.getAdManager().createAdNative(getContext());
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfigHelper.getConfig().getToutiao_list_feed_ad_id())
                    .setExpressViewAcceptedSize(AppSession.getInstance().getScreenWidth() - 30, 0)
                    .setAdCount(3)
                    .build();
            //调用feed广告异步请求接口
            feedAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    DebugLogger.info(TAG, "load tt ads error:" + message);
                    // A failed ad load only finishes the load-more footer.
                    refreshLayout.finishLoadMore();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads != null && ads.size() > 0) {
                        DebugLogger.info(TAG, "load tt ads size " + ads.size());
                        // Ads are queued, then rendered, then placed by insertAds; an empty or
                        // null list is only logged.
                        toutiaoAdQueue.addAll(ads);
                        for (int i = 0; i < ads.size(); i++) {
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

    @Override
    public void onDestroy() {
        // Destroys queued toutiao ads that never reached the list, then lets the adapter destroy
        // the ads it holds, before the fragment itself is torn down.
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
