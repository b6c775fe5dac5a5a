/*
 * Shows a paged, pull-to-refresh list of video items from the newest-list endpoint for a fixed
 * tab, with express ads placed among them. A refresh clears the item list, mData and the page
 * counter and calls Newest; load-more calls Newest without clearing. Each successful nonempty
 * response is parsed with Gson and appended to list, and the first one builds the adapter from
 * mData and list. The page counter then advances, mData gets one null per item in list, and unless
 * "Hide_all_ad" is set one ad is requested and bindAdListener2 writes it into mData before the
 * adapter redraws.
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
import com.lg.sweetjujubeopera.adapter.SquareDancingHotDetailsMyAdapter5;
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

public class KeepGoodHealth2 extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView myList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page number sent as the "page" parameter; reset on refresh and advanced only
     * after a successful nonempty response, so a failed request retries the same page.
     */
    private PageInfo pageInfo = new PageInfo();
    private TTAdNative mTTAdNative;
    /**
     * Slot list given to the adapter with list; nulls hold no ad and bindAdListener2 can only fill
     * indices that already exist.
     */
    private List<TTNativeExpressAd> mData;
    /**
     * Null until the first page with results arrives; kept across later refreshes.
     */
    SquareDancingHotDetailsMyAdapter5 myAdapter2;
    HottestBean hottestBean;
    List<HottestBean.ResultBean> list = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.keep_good_health2;
    }

    @Override
    protected void initView() {

        TTAdManager ttAdManager = TTAdManagerHolder.get();

        mTTAdNative = ttAdManager.createAdNative(MyApp.getAppContext());
        // mData is cleared by the refresh listener, so it must be created here before the first
        // auto refresh fires.
        mData = new ArrayList<>();
    }


    @Override
    protected void initListener() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing both lists and resetting the page makes a refresh start from page 0
                // with no old items or ads.
                mData.clear();
                list.clear();
                pageInfo.reset();
                Newest();
            }
        }).autoRefresh();//第一次进入触发自动刷新
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps the current items and requests the page held in pageInfo.
                Newest();
            }
        });
    }

        public void Newest() {
        OkGo.<String>get(Config.HOST + "/xiqu?m=getXiQuVideoNewList")
                .params("tab", "养生健康", new boolean[0])
                .params("page", pageInfo.page, new boolean[0])
                .params("channel", AnalyticsConfig.getChannel(getContext()), new boolean[0])
                .params("version", Utils.getVersion(getContext()), new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        // Only a successful response with at least one item changes the list;
                        // anything else goes to the no-more-data branch.
                        if (hottestBean.isSuccess() && hottestBean.getResult().size() > 0) {
                            // After a later refresh myAdapter2 is still set, so page 0 then takes
                            // the else branch, appending to the cleared list and passing it
                            // through setList.
                            if (myAdapter2 == null && pageInfo.isFirstPage()) {
                                list.addAll(hottestBean.getResult());

                                myAdapter2 = new SquareDancingHotDetailsMyAdapter5(getContext(), mData, list, "-1", "养生健康");
                                myList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                myList.setAdapter(myAdapter2);
                            } else {
                                for (int i = 0; i < hottestBean.getResult().size(); i++) {
                                    list.add(hottestBean.getResult().get(i));
                                }
                                myAdapter2.setList(list);
                                myAdapter2.notifyDataSetChanged();
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Pads by the whole list size once per page: with 10 items per page,
                            // mData goes from 0 to 10 on page 0, so the ad fits at index 4, and
                            // from 10 to 30 on page 1, where index 4 is taken and the ad lands on
                            // 10.
                            for (int i = 0; i < list.size(); i++) {
                                mData.add(null);
                            }
                            // Advanced only after items were added, so isFirstPage stays true
                            // until the first successful page.
                            pageInfo.nextPage();
                            // When the "Hide_all_ad" preference is true no ad is requested and
                            // mData keeps only null slots.
                            if (!SpUtils.decodeBoolean("Hide_all_ad")) {
                                AdSlot adSlot = new AdSlot.Builder()
                                        .setCodeId("YOUR_AD_CODE_ID") //广告id
                                        .setExpressViewAcceptedSize(350, 350) //期望模板广告view的size,单位dp
                                        .setAdCount(1) //请求1条广告
                                        .build();

                                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                                    @Override
                                    public void onError(int code, String message) {
                                        // Indicators are stopped only while the bound list view is
                                        // still set.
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
                                        if (ads == null || ads.isEmpty()) {
                                            TToast.show(getContext(), "on FeedAdLoaded: ad is null!");
                                            return;
                                        }
                                        // mData is not padded again here, so where an ad can go
                                        // depends only on the padding done when the page arrived.
                                        bindAdListener2(ads);
                                    }
                                });
                            }
                        } else {
                            // Failure or an empty result stops both indicators and marks that there
                            // is no more data.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // After the base callback runs, both indicators are stopped; list, mData
                        // and the page number stay unchanged.
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * isFirstPage is true only while page is 0, that is after construction or reset and before any
     * successful page.
     */
    class PageInfo {
        int page = 0;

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
     * Puts ads into mData at 4, 10, 16 and so on. set() never grows the list, so index 4 needs at
     * least 5 slots. After a refresh that means the first page must bring at least 5 items. Slots
     * already holding an ad are skipped, so each page's single ad goes to the next free one of
     * these indices.
     */
    private void bindAdListener2(List<TTNativeExpressAd> ads) {
        int count = 4;
        for (TTNativeExpressAd ad : ads) {
            final TTNativeExpressAd adTmp = ad;
            while (count < mData.size() && mData.get(count) != null) {
                count += 6;
            }
            if (count >= mData.size()) {
                break;
            }
            mData.set(count, adTmp);

            count += 6;
            // Only render failures are reported, as a toast with the message and code; the other
            // callbacks do nothing.
            adTmp.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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

            // Rendering starts after the listener is attached, so a render failure reaches the
            // toast above.
            ad.render();
        }
        // One redraw after all ads are placed lets the adapter pick up the filled slots of mData.
        myAdapter2.notifyDataSetChanged();


    }

}
