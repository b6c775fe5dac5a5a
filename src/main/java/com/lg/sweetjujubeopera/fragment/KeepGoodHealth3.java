/*
 * Shows a paged, pull-to-refresh video list for the "养生健康" tab and mixes feed ads into it.
 * initListener wires the refresh layout, and its autoRefresh fires the first load. Both refresh
 * and load-more call HighDefinition, which fetches the page held in pageInfo, appends the rows to
 * list and advances the page. After each successful page, unless ads are hidden, one express ad is
 * requested and bindAdListener3 puts it into a null slot of mData, the ad list handed to the
 * adapter. A refresh must clear list, mData and pageInfo together before fetching, because the
 * adapter was given both lists.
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

public class KeepGoodHealth3 extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView myList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the most recently parsed response and is replaced on every successful request.
     */
    HottestBean hottestBean;
    /**
     * Built once, on the first non-empty first page; later pages and refreshes reuse it through
     * setList and notifyDataSetChanged.
     */
    SquareDancingHotDetailsMyAdapter6 myAdapter3;
    int page = 1;
    /**
     * Rows fetched since the last refresh, in page order; this same list object is passed to the
     * adapter when it is created.
     */
    List<HottestBean.ResultBean> list = new ArrayList<>();
    private TTAdNative mTTAdNative;
    //列表条目对应的广告，无广告的位置为null
    private List<TTNativeExpressAd> mData;
    /**
     * Tracks which page the next request asks for, starting at 0.
     */
    private PageInfo pageInfo = new PageInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.keep_good_health3;

    }

    @Override
    protected void initView() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        mTTAdNative = ttAdManager.createAdNative(MyApp.getAppContext());
        // Starts empty and gains null placeholders as pages arrive; ads later replace some of
        // those nulls.
        mData = new ArrayList<>();

    }

    @Override
    protected void initListener() {
        //下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // The autoRefresh chained after this call fires the listener once, so the first page loads
        // without any user gesture.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing both lists and resetting the page to 0 restarts paging. Because
                // myAdapter3 already exists by then, the response takes the else branch and
                // refills the cleared list.
                mData.clear();
                list.clear();
                pageInfo.reset();
                HighDefinition();
            }
        }).autoRefresh();
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more resets nothing: it requests pageInfo.page, which the previous
                // successful response already advanced.
                HighDefinition();
            }
        });
    }

    /**
     * Sends tab, page, channel and app version as query parameters. A response with success set
     * and at least one row is appended to list; anything else puts the footer into its
     * no-more-data state.
     */
    public void HighDefinition() {
        OkGo.<String>get(Config.HOST + "/xiqu?m=getXiQuVideoHotList")
                .params("tab", "养生健康")
                .params("page", pageInfo.page)
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", Utils.getVersion(getContext()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parses the raw body with Gson, so the body must match the HottestBean
                        // shape.
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        if (hottestBean.isSuccess() && hottestBean.getResult().size() > 0) {
                            // The adapter is built only when none exists and the page counter is
                            // still 0; it receives the mData and list objects themselves.
                            if (myAdapter3 == null && pageInfo.isFirstPage()) {
                                list.addAll(hottestBean.getResult());
                                myAdapter3 = new SquareDancingHotDetailsMyAdapter6(getContext(),mData,list, "-1", "养生健康");
                                myList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                myList.setAdapter(myAdapter3);
                            } else {
                                // Appends this page's rows one at a time, then hands the grown
                                // list back to the adapter and redraws every row.
                                for (int i = 0; i < hottestBean.getResult().size(); i++) {
                                    list.add(hottestBean.getResult().get(i));
                                }
                                myAdapter3.setList(list);
                                myAdapter3.notifyDataSetChanged();
                            }
                            // Both finish calls are made whichever gesture started the load, so
                            // one handler serves refresh and load-more.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            //为广告位预留占位
                            for(int i=0;i<list.size();i++){
                                mData.add(null);
                            }
                            // Advanced only after a non-empty successful page, so a failed or
                            // empty response leaves the next request on the same page.
                            pageInfo.nextPage();
                            //未设置隐藏广告时加载广告
                            if (!SpUtils.decodeBoolean("Hide_all_ad")) {
                                // Asks for a single express ad rendered at 350 by 350.
                                AdSlot adSlot = new AdSlot.Builder()
                                        //广告id
                                        .setCodeId("946096040")
                                        .setExpressViewAcceptedSize(350, 350)
                                        .setAdCount(1)
                                        .build();
                                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                                    @Override
                                    public void onError(int code, String message) {
                                        // The myList check skips the refresh layout once the bound
                                        // views have been cleared; the SDK's error message is
                                        // still shown as a toast.
                                        if (myList != null) {
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMore();
                                        }
                                        TToast.show(getContext(), message);
                                    }

                                    @Override
                                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                                        if (myList != null) {
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMore();
                                        }
                                        if (list == null || list.isEmpty()) {
                                            TToast.show(getContext(), "on FeedAdLoaded: ad is null!");
                                            return;
                                        }
                                        bindAdListener3(list);
                                    }
                                });
                            }}else {
                            // Reached when the server reports failure or returns no rows. The same
                            // happens when a refresh comes back empty.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Request errors only stop the spinners; the page is not advanced, so
                        // pulling up again retries the same page.
                        if (myList != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }});
    }

    /**
     * 设置广告的交互监听
     *
     */
    private void bindAdListener3(List<TTNativeExpressAd> ads) {
        //加载第一次从第9项开始，后面每次在加完广告后再间隔三项开始
        int count=8;
        // Slots start at index 8 (the ninth row) and step by 3: 8, 11, 14. Slots already holding
        // an ad are skipped, and nothing is placed while mData has 8 or fewer entries.
        for (final TTNativeExpressAd adTmp:ads){
            // Skips slots that already hold an ad, stepping by 3. Example: with 12 entries and ads
            // at 8 and 11, the search walks 8, 11, 14; 14 is past the end, so the check below
            // breaks and the ad is not placed.
            while (count < mData.size() && mData.get(count) != null) {
                count+=3;
            }
            //列表条目不足时不再放置广告
            if (count >= mData.size()) {
                break;
            }
            // count moves 3 past the filled slot, so a second ad in the same batch starts its
            // search there.
            mData.set(count, adTmp);
            count+=3;
            // All four callbacks are empty, so clicks, impressions and render results cause no
            // action here.
            adTmp.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                }
            });
            // Starts rendering the express view; render results go to the listener set above.
            adTmp.render();
        }
        // Runs even when the loop placed nothing, redrawing every row so the adapter picks up any
        // filled slots.
        myAdapter3.notifyDataSetChanged();
    }
    /**
     * Zero-based page counter: 0 is the first request, nextPage runs after each non-empty success,
     * and reset runs on pull-to-refresh.
     */
    class PageInfo{
        int page = 0;
        void nextPage(){
            page++;
        }
        void reset(){
            page = 0;
        }
        /**
         * True only until the first non-empty page is accepted after a reset.
         */
        boolean isFirstPage(){
            return page==0;
        }
    }

}
