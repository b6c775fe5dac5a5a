/*
 * Shows a paged video list from the hot-list endpoint in a RecyclerView with pull-to-refresh and
 * load-more, and places express feed ads in it. Refresh resets the zero-based page, the
 * accumulated entry list and the parallel ad list mData, then loads page 0. Each non-empty
 * response appends its entries and an equal number of null placeholders, then advances the page.
 * If ads are not hidden, one ad is requested, and bindAdListener3 writes it into mData at offset 3
 * of the newest page. The ad loader and mData are created in initView and are needed by the
 * refresh started from initListener.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.adapter.SquareDancingHotDetailsMyAdapter6;
import com.lg.sweetjujubeopera.app.MyApp;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.utlis.Config;
import com.lg.sweetjujubeopera.utlis.SpUtils;
import com.lg.sweetjujubeopera.utlis.TTAdManagerHolder;
import com.lg.sweetjujubeopera.utlis.TToast;
import com.lg.sweetjujubeopera.utlis.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment bound to its own layout. It uses the hot-list endpoint and the
 * SquareDancingHotDetailsMyAdapter6 adapter, and places ads at offset 3 with a step of 4.
 */
public class SquareDancing3 extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView myList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the latest response. bindAdListener3 uses its result size to locate the start of the
     * newest page in list.
     */
    HottestBean hottestBean;
    /**
     * Accumulated entries since the last refresh. The adapter is given this same list.
     */
    List<HottestBean.ResultBean> list = new ArrayList<>();
    /**
     * Built once, on the first non-empty page 0, and reused after later refreshes.
     */
    SquareDancingHotDetailsMyAdapter6 myAdapter3;
    private TTAdNative mTTAdNative;
    /**
     * Same length as list after every non-empty response. Each slot is null or holds a placed ad.
     */
    private List<TTNativeExpressAd> mData;
    private PageInfo pageInfo = new PageInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.square_dancing3;
    }

    @Override
    protected void initView() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        mTTAdNative = ttAdManager.createAdNative(MyApp.getAppContext());
        mData = new ArrayList<>();
    }

    @Override
    protected void initListener() {

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // A refresh clears the entries, the placeholders and the page counter together, so the
        // next response starts both lists at index 0.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mData.clear();
                list.clear();
                pageInfo.reset();


                HighDefinition();
            }
        }).autoRefresh();

        // Load-more reuses the same request, and the page number it sends has not moved since the
        // last successful response.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                HighDefinition();
            }
        });

    }

    /**
     * Fetches the page in pageInfo with the fixed tab value, the analytics channel and the
     * version. The success callback updates the list, the placeholders, the page and the ads, in
     * that order.
     */
    public void HighDefinition() {
        OkGo.<String>get(Config.HOST + "/xiqu?m=getXiQuVideoHotList").
                params("tab", "广场舞", new boolean[0]).
                params("page", pageInfo.page, new boolean[0]).
                params("channel", AnalyticsConfig.getChannel(getContext()), new boolean[0]).
                params("version", Utils.getVersion(getContext()), new boolean[0]).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                // Either no entries or an unsuccessful response falls to the no-more-data branch
                // at the end.
                if (hottestBean.isSuccess() && hottestBean.getResult().size()>0) {
                    // Both conditions hold only on the first non-empty load. A refresh leaves the
                    // adapter in place, so later loads take the else branch.
                    if (myAdapter3 == null && pageInfo.isFirstPage() ) {
                        list.addAll(hottestBean.getResult());
                        myAdapter3 = new SquareDancingHotDetailsMyAdapter6(getContext(), mData, list, "-1","广场舞");
                        myList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        myList.setAdapter(myAdapter3);
                    } else {
                        // New entries go at the end of the accumulated list, and setList passes
                        // that same list back to the adapter.
                        for (int i = 0; i < hottestBean.getResult().size(); i++) {
                            list.add(hottestBean.getResult().get(i));
                        }
                        myAdapter3.setList(list);
                        myAdapter3.notifyDataSetChanged();

                    }
                    // Both indicators are finished, since this response may answer either a
                    // pull-to-refresh or a load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    // One null is appended per entry of the page just loaded, so the placeholders
                    // stay in step with the accumulated list.
                    for (int i = 0; i < hottestBean.getResult().size(); i++) {
                        mData.add(null);
                    }

                    // Advanced only after a non-empty success. For example, page 0 loads, page
                    // becomes 1, and the next load-more asks for page 1.
                    pageInfo.nextPage();

                    // Ads are requested only when the stored Hide_all_ad flag is false. Otherwise
                    // mData keeps only nulls.
                    if (!SpUtils.decodeBoolean("Hide_all_ad")) {

                        AdSlot adSlot = new AdSlot.Builder()
                                .setCodeId("YOUR_AD_CODE_ID")
                                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                                .setExpressViewAcceptedSize(350, 350)
                                .setAdCount(1) //请求广告数量为1到3条
                                .build();
                        // Loaded asynchronously. By the time the callback runs, list and mData
                        // already include this page.
                        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                // The indicators are finished once more whichever ad outcome
                                // arrives.
                                if (myList != null) {
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                }

                                TToast.show(getContext(), message);

                            }

                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                if (myList != null) {
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                }
                                // No ad came back, so a toast is shown and every placeholder stays
                                // null.
                                if (ads == null || ads.isEmpty()) {
                                    TToast.show(getContext(), "on FeedAdLoaded: ad is null!");
                                    return;
                                }
                                bindAdListener3(ads);
                            }
                        });
                    }
                } else {
                    // Unsuccessful or empty data ends load-more with the no-more-data footer and
                    // leaves the page unchanged.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // On request failure the page is not advanced, so the same page is requested again
                // next time.
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * Zero-based page counter. isFirstPage is true until a non-empty page is loaded after creation
     * or reset.
     */
    class PageInfo {
        int page = 0; // start from 0
        void nextPage() {
            page++;
        }
        void reset() {
            page = 0;
        }
        boolean isFirstPage() {
            return page == 0;
        }
    }

    /**
     * Ads replace placeholders at index 3, then every fourth index (3, 7, 11 ...), counted from the
     * start of the page just loaded. With setAdCount(1) only one slot is used. set() needs
     * mData.size() > count.
     */
    private void bindAdListener3(List<TTNativeExpressAd> ads) {
        // Example: after a third page of 10, list.size() is 30, so count is 30 - 10 + 3 = 23.
        // mData has 30 entries, so slot 23 gets the ad. A first page of only 2 entries gives count
        // 3 with mData.size() 2, so the loop stops without placing an ad.
        int count = list.size() - hottestBean.getResult().size() + 3;
        for (TTNativeExpressAd ad : ads) {
            // 将广告插入到数据源中
            TTNativeExpressAd adTmp = ad;
            if (count >= mData.size()) {
                break;
            }
            mData.set(count, adTmp);
            count += 4;  //广告的位置
            // The whole adapter is refreshed so the newly stored ad is shown.
            myAdapter3.notifyDataSetChanged();

            // Only render failures are acted on, by showing the message and code. Clicks, shows
            // and successful renders are ignored.
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {

                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    TToast.show(getContext(), msg + " code:" + code);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {

                }
            });
            // 调用render开始渲染广告
            ad.render();
        }


    }


}
