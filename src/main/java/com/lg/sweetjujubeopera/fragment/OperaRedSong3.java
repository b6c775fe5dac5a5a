/*
 * Drives one paged, pull-to-refresh list of videos and mixes feed ads into it. The refresh and
 * load-more listeners both call HighDefinition, which requests the next page, appends the results
 * to list and updates the adapter. It then pads mData with nulls, advances PageInfo and, unless
 * ads are hidden, asks the ad SDK for one ad. bindAdListener3 places that ad into mData. list and
 * mData are passed to the same adapter, and PageInfo decides which page is requested next.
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
 * Fragment showing one tab's paged hot list, with ad objects held in a list that runs beside the
 * video list.
 */
public class OperaRedSong3 extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Last parsed response; bindAdListener3 reads its result size to find where the newest page
     * begins in list.
     */
    HottestBean hottestBean;


    /**
     * Created once, on the first non-empty page, and reused for every later page and refresh.
     */
    SquareDancingHotDetailsMyAdapter6 myAdapter6;
    /**
     * Starting page number. The "page" query parameter is taken from PageInfo, which is what
     * advances after each load.
     */
    int page = 1;
    /**
     * Accumulates results across pages and is cleared only on refresh; the adapter receives this
     * same instance.
     */
    List<HottestBean.ResultBean> list = new ArrayList<>();
    /**
     * Built in initView from the application context and reused for every ad request.
     */
    private TTAdNative mTTAdNative;
    /**
     * Passed to the adapter together with list; entries are null or a loaded ad, and
     * bindAdListener3 writes ads in by index.
     */
    private List<TTNativeExpressAd> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.opera_red_song3;
    }

    @Override
    protected void initView() {

        TTAdManager ttAdManager = TTAdManagerHolder.get();

        mTTAdNative = ttAdManager.createAdNative(MyApp.getAppContext());
        mData = new ArrayList<>();

    }

    @Override
    protected void afterViewInflated(View view) {

    }

    @Override
    protected void initListener() {
        // Header and footer are installed before the listeners so the autoRefresh below has a
        // header to show.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // The trailing autoRefresh() fires this listener at once, so the first page load also goes
        // through the refresh path.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing both lists and resetting PageInfo makes the request ask for page 1
                // again, so its results replace the old ones instead of being appended.
                mData.clear();
                list.clear();
                pageInfo.reset();
                HighDefinition();
            }
        }).autoRefresh();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No reset here: the request uses pageInfo.page + 1, so it continues from the last
                // page that loaded.
                HighDefinition();
            }
        });
    }

    /**
     * Counts the pages loaded since the last reset; it is advanced only after a non-empty
     * successful response.
     */
    private PageInfo pageInfo = new PageInfo();

    /**
     * Issues a GET for page pageInfo.page + 1. After a reset page is 0, so it asks for 1; after
     * one success it asks for 2. The response is handled on the callback.
     */
    public  void HighDefinition(){
        OkGo.<String>get(Config.HOST + "/xiqu?m=getXiQuVideoHotList")
                .params("tab","戏曲综艺")
                .params("page",pageInfo.page + 1)
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", Utils.getVersion(getContext()))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Both indicators are stopped because either refresh or load-more may have
                        // started this request. PageInfo is not advanced, so a retry asks for the
                        // same page.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        TToast.show(getContext(), "网络请求失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        // A failed flag or an empty result takes the else branch, which only stops
                        // the indicators and leaves the page number and both lists unchanged.
                        if (hottestBean.isSuccess() && hottestBean.getResult().size()>0) {

                            // After a refresh myAdapter6 already exists, so even page 1 goes to
                            // the else branch; list was cleared first, so setList shows only the
                            // new page.
                            if (myAdapter6 == null && pageInfo.isFirstPage()) {
                                list.addAll(hottestBean.getResult());
                                myAdapter6 = new SquareDancingHotDetailsMyAdapter6(getContext(), mData, list,"-1","首页");
                                rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                rv.setAdapter(myAdapter6);
                            } else {
                                // Appends the new page to the shared list, then hands the same
                                // list back to the adapter and redraws everything.
                                for (int i = 0; i <hottestBean.getResult().size() ; i++) {
                                    list.add(hottestBean.getResult().get(i));
                                }
                                myAdapter6.setList(list);
                                myAdapter6.notifyDataSetChanged();
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Adds one null per item now in list, not per new item. With pages of
                            // 10, mData holds 10 nulls after page 1, and 10 + 20 = 30 after page
                            // 2.
                            for (int i = 0; i < list.size(); i++) {
                                mData.add(null);
                            }

                            // Advancing only here means a failed or empty load leaves the next
                            // request on the same page number.
                            pageInfo.nextPage();


                            //穿山甲sdk广告
                            if (!SpUtils.decodeBoolean("Hide_all_ad")){
                                AdSlot adSlot = new AdSlot.Builder()
                                        //广告平台id
                                        .setCodeId("YOUR_AD_CODE_ID")
                                        // 信息流支持模版广告和原生广告：
                                        //设置支持模版广告：需要传入接口想要的广告view的大小，单位为dp。
                                        .setExpressViewAcceptedSize(350, 350)
                                        .setAdCount(1)
                                        .build();
                                // The ad arrives asynchronously, possibly after the fragment's
                                // views are gone, so both callbacks check rv before touching
                                // refreshLayout.
                                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                                    @Override
                                    public void onError(int code, String message) {
                                        // rv being null is the check for unbound views;
                                        // refreshLayout is used only when it is non-null.
                                        if (rv!=null){
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMore();
                                        }
                                        TToast.show(getContext(), message);
                                    }

                                    @Override
                                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                        if (rv!=null){
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMore();
                                        }
                                        // Without an ad there is nothing to place, so the method
                                        // returns before padding mData again.
                                        if (ads == null || ads.isEmpty()) {
                                            TToast.show(getContext(), "on FeedAdLoaded: ad is null!");
                                            return;
                                        }
                                        // Pads mData again before placing the ad. After page 1 of
                                        // 10, mData grows from 10 to 20 and the ad goes to index
                                        // 5.
                                        for (int i = 0; i < list.size(); i++) {
                                            mData.add(null);
                                        }
                                        bindAdListener3(ads);

                                    }
                                });
                            }


                        }else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                    }
                });
    }

    /**
     * 绑定广告
     */
    private void bindAdListener3(List<TTNativeExpressAd> ads) {
        // Ads go into mData at slots 5, 8, 11 and so on, counted from the start of the page just
        // loaded, one per ad. With setAdCount(1) that is normally one slot only, which mData must
        // already contain.
        int count = list.size() - hottestBean.getResult().size() + 5;
        // Start index example: after a second page of 10, list has 20 items, so count = 20 - 10 +
        // 5 = 15.
        for (TTNativeExpressAd adTmp : ads) {
            // Stops once the index passes the end of mData; calling set there would throw
            // IndexOutOfBoundsException.
            if (count >= mData.size()) {
                break;
            }
            mData.set(count, adTmp);
            count += 3;

            // Every callback is empty; the listener is attached, but no render or click outcome
            // changes the list.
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
            // render is called only after the listener is attached, so any render callback reaches
            // it.
            adTmp.render();
        }
    }

    /**
     * Page counter for HighDefinition; 0 means no page has loaded since the last reset.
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
            // Used with myAdapter6 == null to choose between building the adapter and updating it.
            return page == 0;
        }
    }

}
