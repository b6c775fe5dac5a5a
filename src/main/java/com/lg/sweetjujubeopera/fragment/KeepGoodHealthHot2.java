/*
 * Shows a paged list of video entries fetched from the server's getXiQuVideoNewList query for the
 * category id in the fragment arguments, with one native express ad slotted into each page unless
 * the Hide_all_ad preference is set. initView creates the ad loader and mData and requests page 1;
 * each load-more from the list requests the next page through loadListAd. Loaded rows accumulate
 * in list while mData holds null placeholders and ads at matching indexes, and both are handed to
 * MyAdapter2. Each success, empty and failure path ends the list's loading state.
 */
package com.lg.sweetjujubeopera.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.adapter.MyAdapter2;
import com.lg.sweetjujubeopera.app.MyApp;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.utlis.Config;
import com.lg.sweetjujubeopera.utlis.SpUtils;
import com.lg.sweetjujubeopera.utlis.TTAdManagerHolder;
import com.lg.sweetjujubeopera.utlis.TToast;
import com.lg.sweetjujubeopera.utlis.Utils;
import com.lg.sweetjujubeopera.view.OnLoadMoreListener;
import com.lg.sweetjujubeopera.view.LoadMoreListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.List;

public class KeepGoodHealthHot2 extends BaseFragment {

    @BindView(R.id.my_list)
    LoadMoreListView myList;
    /**
     * Category id from the arguments, or null when none were given; sent as category_id and passed
     * to the adapter.
     */
    String id;
    /**
     * Last page requested, starting at 1; incremented by each load-more and stepped back when that
     * request fails.
     */
    int page=1;
    /**
     * Null until the first page with rows arrives; onSuccess uses that to choose between building
     * the adapter and updating it.
     */
    MyAdapter2 myAdapter2;

    @Override
    protected int getLayoutId() {
        return R.layout.keep_good_health_hot2;
    }

    /**
     * Reads the id before the first request that sends it, and creates mData before any response
     * can build the adapter with it.
     */
    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getString("id");
        }
        TTAdManager ttAdManager = TTAdManagerHolder.get();

        //step1:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(MyApp.getAppContext());

        mData = new ArrayList<>();
        myList.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadListAd(page);
            }
        });
        loadListAd(page);
    }
    /**
     * Latest parsed response; bindAdListener uses its result count as the size of the newest page.
     */
    HottestBean hottestBean;
    /**
     * All rows loaded so far, oldest page first; the same object goes to the adapter at creation
     * and through setList.
     */
    List<HottestBean.ResultBean> list=new ArrayList<>();
    private void loadListAd(final int page) {

        // The query also carries the analytics channel and the app version alongside the category
        // and page.
        OkGo.<String>get(Config.HOST+"/xiqu?m=getXiQuVideoNewList")
                .params("category_id",id)
                .params("page",page)
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", Utils.getVersion(getContext()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        // Only a successful page that has rows gets appended and followed by an ad
                        // request; otherwise loading just ends.
                        if (hottestBean.isSuccess()&&hottestBean.getResult().size()>0){
                            if (myAdapter2==null){
                                list.addAll(hottestBean.getResult());
                                myAdapter2=new MyAdapter2(getContext(),mData,list,id);
                                myList.setAdapter(myAdapter2);
                            }else {
                                for (int i = 0; i < hottestBean.getResult().size(); i++) {
                                    list.add(hottestBean.getResult().get(i));
                                }
                                // The new rows are appended to list first, so setList always gets
                                // the full accumulated list.
                                myAdapter2.setList(list);

                            }
                            // When ads are hidden the rows still appear, but no ad is requested
                            // and mData keeps its current length.
                            if(SpUtils.decodeBoolean("Hide_all_ad")){
                                if (myList!=null){
                                    myList.setLoadingFinish();
                                }
                                return;
                            }
                            //调用load方法进行加载
                            AdSlot adSlot = new AdSlot.Builder()
                                    .setCodeId("946096040")
                                    .setExpressViewAcceptedSize(350, 250)
                                    .setAdCount(1)
                                    .build();
                            // Requests a single 350 by 250 express ad per page; the callbacks
                            // arrive after the rows are already displayed.
                            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                                @Override
                                public void onError(int code, String message) {
                                    // The ad callbacks are asynchronous, so the bound list field
                                    // is checked before use.
                                    if (myList!=null){
                                        myList.setLoadingFinish();
                                    }
                                    TToast.show(getContext(),message);
                                }

                                @Override
                                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                    // Loading ends before the empty check so the list is never
                                    // left showing its loading state.
                                    if (myList!=null){
                                        myList.setLoadingFinish();
                                    }
                                    if (ads == null || ads.isEmpty()) {
                                        TToast.show(getContext(),"on FeedAdLoaded: ad is null!");
                                        return;
                                    }
                                    // Pads mData with null slots up to the number of rows in list,
                                    // which keeps the index computed in bindAdListener within
                                    // mData's size, as ArrayList.set requires.
                                    for (int i = mData.size(); i < list.size(); i++) {
                                        mData.add(null);
                                    }
                                    bindAdListener(ads);
                                }
                            });
                        }else {
                            if (myList!=null){
                                myList.setLoadingFinish();
                            }
                        }
                    }

                    // Runs for a network or HTTP failure of the list request.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The failed page is asked for again on the next load-more.
                        KeepGoodHealthHot2.this.page = page - 1;
                        if (myList!=null){
                            myList.setLoadingFinish();
                        }
                    }
                });
    }
    private List<TTNativeExpressAd> mData;

    private TTAdNative mTTAdNative;
    /**
     * Sets each ad into a random slot among the rows of the page just loaded, the last entries of
     * mData, then refreshes the adapter.
     */
    private void bindAdListener(List<TTNativeExpressAd> ads) {
        // After the caller's padding, i1 is the total number of rows in list.
        int i1 = mData.size();
        for (TTNativeExpressAd ad : ads) {
            TTNativeExpressAd adTmp = ad;
            //设置广告展示的位置
            int pageSize = hottestBean.getResult().size();
            // Yields an index between i1 - pageSize and i1 - 1: with 30 rows and a page of 10, the
            // truncated Math.random() * 10 is 0..9, so the ad goes to 20..29.
            int i =(int) (Math.random() * pageSize)+i1-pageSize;
            // Overwrites the null placeholder at that index in mData, the list the adapter was
            // created with.
            mData.set(i,adTmp);
            // Refreshing lets the row at that index display the ad.
            myAdapter2.notifyDataSetChanged();
            //设置广告的交互类型
            adTmp.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                // Only a render failure is surfaced, as a toast with its message and code; the
                // click, show and success callbacks are empty.
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    TToast.show(getContext(),msg+" code:"+code);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {

                }
            });
            //调用render方法进行渲染
            ad.render();
        }
    }
}
