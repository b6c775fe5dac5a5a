/*
 * Shows a paged list of video entries fetched from the server for the category id in the fragment
 * arguments, and mixes one native express ad into each page unless the Hide_all_ad preference is
 * set. initView must run first: it creates the ad loader and mData, then asks for page 1, and each
 * load-more from the list asks for the next page through loadListAd. Rows pile up in list and ad
 * slots in mData, and the two grow in step so an ad index in mData lines up with a row in list.
 * Every success, empty and failure path ends the list's loading state.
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

public class KeepGoodHealthHot extends BaseFragment {

    @BindView(R.id.my_list)
    LoadMoreListView myList;
    /**
     * Category id from the arguments, or null when none were given; sent as category_id and handed
     * to the adapter.
     */
    String id;
    /**
     * Number of the last page asked for, starting at 1; raised before each load-more request and
     * stepped back if that request fails.
     */
    int page=1;
    /**
     * Stays null until the first page with rows arrives, which is how onSuccess tells the first
     * page from later ones.
     */
    MyAdapter2 myAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.keep_good_health_hot;
    }

    /**
     * The id is read before the first request because loadListAd sends it, and mData must exist
     * before any response because the adapter is built with it.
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
     * Parsed body of the latest successful response; bindAdListener reads its result count as the
     * size of the page just loaded.
     */
    HottestBean hottestBean;
    /**
     * Every row loaded so far, in page order; the same list object is given to the adapter at
     * creation and again through setList.
     */
    List<HottestBean.ResultBean> list=new ArrayList<>();
    private void loadListAd(final int page) {

        // Besides the category and page, the query carries the analytics channel and the app
        // version.
        OkGo.<String>get(Config.HOST+"/xiqu?m=recommendXiQuVideoList")
                .params("category_id",id)
                .params("page",page)
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", Utils.getVersion(getContext()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        // Only a successful page with at least one row is appended and followed by
                        // an ad request; otherwise the else branch just ends loading.
                        if (hottestBean.isSuccess()&&hottestBean.getResult().size()>0){
                            if (myAdapter==null){
                                list.addAll(hottestBean.getResult());
                                myAdapter=new MyAdapter2(getContext(),mData,list,id);
                                myList.setAdapter(myAdapter);
                            }else {
                                for (int i = 0; i < hottestBean.getResult().size(); i++) {
                                    list.add(hottestBean.getResult().get(i));
                                }
                                // Later pages are appended to list before setList, so the adapter
                                // always receives the whole accumulated list.
                                myAdapter.setList(list);

                            }
                            // With ads hidden the rows are still shown, but no ad is requested and
                            // mData is not padded.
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
                            // One 350 by 250 ad is requested per page; its callbacks arrive after
                            // the page's rows are already on screen.
                            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                                @Override
                                public void onError(int code, String message) {
                                    // These callbacks run asynchronously, so the bound list field
                                    // is checked before use.
                                    if (myList!=null){
                                        myList.setLoadingFinish();
                                    }
                                    TToast.show(getContext(),message);
                                }

                                @Override
                                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                    // Loading ends before the empty check, so the list never stays
                                    // stuck in its loading state when no ad comes back.
                                    if (myList!=null){
                                        myList.setLoadingFinish();
                                    }
                                    if (ads == null || ads.isEmpty()) {
                                        TToast.show(getContext(),"on FeedAdLoaded: ad is null!");
                                        return;
                                    }
                                    // Pads mData with nulls up to the number of rows in list, so
                                    // the index chosen in bindAdListener stays below mData.size().
                                    // ArrayList.set throws for an index at or past the size.
                                    while (mData.size() < list.size()) {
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

                    // Called for a network or HTTP failure of the list request.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The failed page is asked for again on the next load-more.
                        KeepGoodHealthHot.this.page = page - 1;
                        if (myList!=null){
                            myList.setLoadingFinish();
                        }
                    }
                });
    }
    private List<TTNativeExpressAd> mData;

    private TTAdNative mTTAdNative;
    /**
     * Puts each ad at a random slot among the rows of the page just loaded, the last entries of
     * mData, and refreshes the adapter.
     */
    private void bindAdListener(List<TTNativeExpressAd> ads) {
        // Because the caller padded mData to list's length, i1 equals the total row count here.
        int i1 = mData.size();
        for (TTNativeExpressAd ad : ads) {
            TTNativeExpressAd adTmp = ad;
            //设置广告展示的位置
            int pageSize = hottestBean.getResult().size();
            // Gives an index from i1 - pageSize to i1 - 1: with 20 rows and a page of 10,
            // Math.random() * 10 truncates to 0..9, so the ad lands at 10..19.
            int i =(int) (Math.random() * pageSize)+i1-pageSize;
            // Replaces the null placeholder at that slot in mData, the list given to the adapter
            // at creation.
            mData.set(i,adTmp);
            // The adapter is refreshed so the row at that index can show the ad.
            myAdapter.notifyDataSetChanged();
            //设置广告的交互类型
            adTmp.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                // Of the four callbacks only a render failure is reported, as a toast with its
                // message and code; the others do nothing.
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
