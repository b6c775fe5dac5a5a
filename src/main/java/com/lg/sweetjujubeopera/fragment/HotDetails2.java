/*
 * Shows a paged list of the newest videos for one category and mixes an express feed ad into each
 * page that loads. initView takes the category id, creates the ad loader and loads page 1; each
 * load-more raises page and loads the next. A successful page is appended to list, which
 * MyAdapter2 shares; then, unless ads are hidden, one ad is requested and, once it arrives, mData
 * is padded with nulls to list's length and bindAdListener writes the ad into a random row of the
 * newest page. Loading is marked finished only when the ad request answers, or right away when ads
 * are hidden.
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

public class HotDetails2 extends BaseFragment {
    @BindView(R.id.my_list)
    LoadMoreListView myList;
    /**
     * Page number to fetch next; load-more increments it first and onPageFailed decrements it, so
     * a failed page is retried on the next load-more.
     */
    int page=1;
    /**
     * Holds the last parsed response; bindAdListener uses its result size as the newest page's
     * size when the ad callback fires.
     */
    HottestBean hottestBean;
    /**
     * Category id from the arguments, sent as category_id and passed to the adapter; null if no
     * arguments were set.
     */
    String id;
    MyAdapter2 myAdapter2;
    /**
     * Accumulated items from all pages; this class only adds to it.
     */
    List<HottestBean.ResultBean>list=new ArrayList<>();
    private TTAdNative mTTAdNative;
    /**
     * Per-row ad slots kept the same length as list after each successful ad load; the same object
     * is given to MyAdapter2.
     */
    private List<TTNativeExpressAd> mData;
    @Override
    protected int getLayoutId() {
        return R.layout.hot_details;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            id = bundle.getString("id");
        }

        TTAdManager ttAdManager = TTAdManagerHolder.get();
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

    private void loadListAd(int page) {
        // Requests the newest-video list for this category and page, with the analytics channel
        // and app version. The page parameter hides the field, so the value passed at call time is
        // sent.
        OkGo.<String>get(Config.HOST+"/xiqu?m=getXiQuVideoNewList")
                .params("category_id",id)
                .params("page",page)
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", Utils.getVersion(getContext()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        if (hottestBean.isSuccess()){
                            // The first good page creates the adapter over list and mData; later
                            // pages append and hand list back through setList.
                            if (myAdapter2==null){
                                list.addAll(hottestBean.getResult());
                                myAdapter2=new MyAdapter2(getContext(),mData,list,id);
                                myList.setAdapter(myAdapter2);
                            }else {
                                for (int i = 0; i <hottestBean.getResult().size() ; i++) {
                                    list.add(hottestBean.getResult().get(i));
                                }
                                myAdapter2.setList(list);
                            }

                            //穿山甲广告
                            if(!SpUtils.decodeBoolean("Hide_all_ad")){
                            AdSlot adSlot = new AdSlot.Builder()
                                    .setCodeId("946096030")
                                    .setExpressViewAcceptedSize(350, 250)
                                    .setAdCount(1)
                                    .build();
                            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                                @Override
                                public void onError(int code, String message) {
                                    // On ad failure loading still ends and the items stay shown;
                                    // mData is not padded now, and the next successful ad load
                                    // pads it for both pages.
                                    if (myList != null){
                                        myList.setLoadingFinish();
                                    }
                                    TToast.show(getContext(), message);
                                }

                                @Override
                                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                    if (myList != null){
                                        myList.setLoadingFinish();
                                    }

                                    if (ads == null || ads.isEmpty()) {
                                        TToast.show(getContext(), "on FeedAdLoaded: ad is null!");
                                        return;
                                    }

                                    //按列表条数补充广告占位
                                    for (int i = mData.size(); i < list.size(); i++) {
                                        // This pads mData with nulls up to the list size. Example:
                                        // 10 items then 20 items gives mData 10, then 20 slots.
                                        mData.add(null);
                                    }

                                    bindAdListener(ads);


                                }
                            });
                        } else if (myList != null) {
                            // Ads are hidden, so no ad callback will end the loading state; it
                            // ends here.
                            myList.setLoadingFinish();
                        }} else {
                            // A response with success false takes the same path as a network
                            // failure.
                            onPageFailed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        onPageFailed();
                    }
                });
    }

    private void onPageFailed() {
        // Step back so the next load-more asks for the same page again.
        page--;
        if (myList != null) {
            myList.setLoadingFinish();
        }
    }
    private void bindAdListener(List<TTNativeExpressAd> ads) {
        // count matches list.size(), since the padding loop just ran.
        int count = mData.size();
        for (TTNativeExpressAd ad : ads) {
            TTNativeExpressAd adTmp = ad;
            // The index falls inside the newest page, from count minus the page size to count
            // minus 1. With count 20 and a page of 10, it is 10 to 19.
            int pageSize = Math.max(1, hottestBean.getResult().size());
            // Math.max keeps at least one candidate row: if the newest page is empty and count is
            // 20, the index is 19.
            int index = (int)(Math.random() * pageSize) + count - pageSize;
            mData.set(index, adTmp);
            // Each placed ad triggers a full refresh of the list.
            myAdapter2.notifyDataSetChanged();

            // Registered before render() so a render failure is toasted with its message and code;
            // the other callbacks are empty.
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
                public void onRenderSuccess(View view, float expressWidth, float expressHeight) {
                }
            });

            ad.render();
        }
    }
}
