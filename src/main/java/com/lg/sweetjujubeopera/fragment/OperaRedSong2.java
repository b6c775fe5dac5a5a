/*
 * Shows a pull-to-refresh list of the newest videos for the fixed "戏曲综艺" tab, fetched page by
 * page, and places native express ads into it. list holds every video loaded since the last
 * refresh, and mData is a separate list of ad slots, mostly null, that the adapter receives
 * together with list. Refresh and load-more both call Newest, and autoRefresh starts the first
 * load. Each successful non-empty page advances PageInfo and appends null slots to mData. Unless
 * ads are hidden, it then requests an ad, which bindAdListener2 writes into one of those slots.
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

public class OperaRedSong2 extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv)
    RecyclerView rv;
    HottestBean hottestBean;
    SquareDancingHotDetailsMyAdapter5 myAdapter5;
    /**
     * 穿山甲广告
     */
    private List<TTNativeExpressAd> mData;
    /**
     * Ad loader created in initView from the shared ad manager and used by Newest for each
     * successful page.
     */
    private TTAdNative mTTAdNative;

    //分页管理类
    class PageInfo {
        int page;

        PageInfo() {
            page = 0;
        }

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

    private PageInfo pageInfo = new PageInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.opera_red_song2;
    }

    @Override
    protected void initView() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        mTTAdNative = ttAdManager.createAdNative(MyApp.getAppContext());
        // mData is cleared by the refresh listener and handed to the adapter in Newest, so it has
        // to exist before either of them runs.
        mData = new ArrayList<>();
    }

    @Override
    protected void afterViewInflated(View view) {

    }

    @Override
    protected void initListener() {

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // autoRefresh at the end of this chain starts the first load through this listener, so no
        // separate initial call to Newest is needed.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both lists are emptied and the page goes back to 0. If the adapter already
                // exists, the reloaded page reaches it through setList instead of a new adapter.
                mData.clear();
                list.clear();
                pageInfo.reset();
                Newest();
            }
        }).autoRefresh();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more does not touch the counter, so after a failed request the same page is
                // asked for again.
                Newest();
            }
        });
    }

    public void Newest() {
        OkGo.<String>get(Config.HOST + "/xiqu?m=getXiQuVideoNewList")
                .params("tab", "戏曲综艺")
                .params("page", pageInfo.page)
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", Utils.getVersion(getContext()))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        // An unsuccessful or empty result is taken as the end of the data: both
                        // animations stop and the footer shows that there is no more data.
                        if (hottestBean.isSuccess() && hottestBean.getResult().size() > 0) {

                            // The adapter is created only once, on the first page when none
                            // exists, and it wraps these same list and mData objects. Every later
                            // page is appended to list and passed in through setList.
                            if (myAdapter5 == null && pageInfo.isFirstPage()) {
                                list.addAll(hottestBean.getResult());

                                myAdapter5 = new SquareDancingHotDetailsMyAdapter5(getContext(), mData, list, "-1", "首页");
                                rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                rv.setAdapter(myAdapter5);
                            } else {
                                for (int i = 0; i < hottestBean.getResult().size(); i++) {
                                    list.add(hottestBean.getResult().get(i));
                                }
                                myAdapter5.setList(list);
                            }
                            myAdapter5.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Adds one null for every entry now in list, not only for the new
                            // ones. For example, a first page of 10 gives list 10 and mData 10,
                            // and a second page of 10 gives list 20 and mData 30.
                            for (int i = 0; i < list.size(); i++) {
                                mData.add(null);
                            }
                            // The counter moves on before the ad request, so a load-more during
                            // the ad load asks for the following page.
                            pageInfo.nextPage();
                            // No ad is requested when the stored "Hide_all_ad" flag is true.
                            if (!SpUtils.decodeBoolean("Hide_all_ad")) {
                                AdSlot adSlot = new AdSlot.Builder()
                                        .setCodeId("946096030")
                                        .setExpressViewAcceptedSize(350, 350)//期望模板广告view的size,单位dp
                                        .setAdCount(1) // 请求广告数量
                                        .build();
                                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                                    @Override
                                    public void onError(int code, String message) {
                                        // A null rv is taken to mean the bound views are gone, and
                                        // then refreshLayout is not touched.
                                        if (rv!=null) {
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMore();
                                        }
                                        TToast.show(getContext(),message);
                                    }

                                    @Override
                                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                        if (rv!=null) {
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMore();
                                        }
                                        // With no ads returned, mData keeps only its null slots.
                                        if (ads == null || ads.isEmpty()) {
                                            TToast.show(getContext(), "on FeedAdLoaded: ad is null!");
                                            return;
                                        }
                                        bindAdListener2(ads);
                                    }
                                });
                            }

                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * 将广告插入数据列表
     *
     * @param ads
     */
    private void bindAdListener2(List<TTNativeExpressAd> ads) {
        // Ads go to index 5, then 8, 11 and onward, counted from the start of the page just
        // loaded. set does not grow the list, so an ad whose index is past the end of mData is
        // not placed.
        int count = list.size() - hottestBean.getResult().size() + 5;
        //进行绑定
        for (TTNativeExpressAd ad : ads) {
            //将广告插入指定位置，覆盖原内容项
            TTNativeExpressAd adTmp = ad;
            // The loop stops at the first index past the end of mData. count depends on
            // hottestBean still holding the page that started this ad load. For example, after a
            // second page of 10, list holds 20, so count = 20 - 10 + 5 = 15, and mData, with 30
            // slots, takes the ad at index 15.
            if (count >= mData.size()) {
                break;
            }
            // set replaces the null at that index, so mData keeps its length.
            mData.set(count, adTmp);
            count += 3;
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                    //返回view的宽高 单位 dp
                }
            });
            // render is called after the interaction listener is attached, so render results reach
            // those callbacks, whose bodies are empty.
            ad.render();
        }
    }

    /**
     * Every video loaded since the last refresh, in the order received. It is shared with the
     * adapter and cleared only by the refresh listener.
     */
    List<HottestBean.ResultBean> list = new ArrayList<>();

}
