/*
 * Shows an endless ListView of videos for the category id passed in the fragment arguments,
 * loading one-based pages from the new-list endpoint. Each non-empty response appends to list.
 * When ads are enabled, one ad is then requested and the loading state is cleared from the ad
 * callback. When an ad arrives, mData is padded with nulls to the length of list, and
 * bindAdListener overwrites one randomly chosen slot within the newest page. On request failure
 * the page counter is rolled back so load-more retries the same page.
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

public class SquareDancingHotDetails2 extends BaseFragment {
    /**
     * The custom list view calls the load-more listener set in initView and is told to stop
     * loading through setLoadingFinish.
     */
    @BindView(R.id.my_list)
    LoadMoreListView myList;
    /**
     * Category taken from the "id" argument. It stays null when no arguments are set, and it is
     * passed both as category_id and to the adapter.
     */
    String id;
    HottestBean hottestBean;
    /**
     * One-based page number. It is advanced before each load-more request, rolled back if that
     * request fails, and not rolled back if it comes back empty.
     */
    int page = 1;
    List<HottestBean.ResultBean> list = new ArrayList<>();
    /**
     * Created on the first non-empty response, then fed through setList.
     */
    MyAdapter2 myAdapter2;

    private TTAdNative mTTAdNative;
    /**
     * Holds null placeholders and placed ads. It grows only when an ad loads, so it can be shorter
     * than list.
     */
    private List<TTNativeExpressAd> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.hot_details;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");

        }
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        mTTAdNative = ttAdManager.createAdNative(MyApp.getAppContext());
        mData = new ArrayList<>();

        // The field is incremented before the request. onError undoes the increment, and an empty
        // response keeps it.
        myList.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                loadListAd(page);
            }
        });

        // The initial load uses page 1.
        loadListAd(page);

    }

    /**
     * The parameter shadows the field page, which is why onError reaches the field through
     * SquareDancingHotDetails2.this.
     */
    private void loadListAd(int page) {

        OkGo.<String>get(Config.HOST + "/xiqu?m=getXiQuVideoNewList").
                params("category_id", id, new boolean[0]).
                params("page", page, new boolean[0]).
                params("channel", AnalyticsConfig.getChannel(getContext()), new boolean[0]).
                params("version", Utils.getVersion(getContext()), new boolean[0]).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                // Unsuccessful or empty data only clears the loading state, in the final else.
                if (hottestBean.isSuccess() && hottestBean.getResult().size()>0) {
                    // The first non-empty response creates the adapter. Later ones append to the
                    // same list.
                    if (myAdapter2 == null) {
                        list.addAll(hottestBean.getResult());
                        myAdapter2 = new MyAdapter2(getContext(), mData, list, id);
                        myList.setAdapter(myAdapter2);
                    } else {
                        for (int i = 0; i < hottestBean.getResult().size(); i++) {
                            list.add(hottestBean.getResult().get(i));
                        }
                        myAdapter2.setList(list);
                    }
                    // With ads enabled, setLoadingFinish waits for the ad callback. With ads
                    // hidden, the else branch calls it right away.
                    if (!SpUtils.decodeBoolean("Hide_all_ad")){
                        // One ad is requested per page, with an accepted size of 350 by 250 dp.
                        AdSlot adSlot = new AdSlot.Builder()
                                .setCodeId("YOUR_AD_CODE_ID")
                                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                                .setExpressViewAcceptedSize(350, 250)
                                .setAdCount(1) //请求广告数量为1到3条
                                .build();
                        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                if (myList != null) {
                                    // Loading finishes even when the ad fails, so load-more is not
                                    // left blocked.
                                    myList.setLoadingFinish();
                                }
                                TToast.show(getContext(), message);

                            }

                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                if (myList != null) {
                                    myList.setLoadingFinish();
                                }

                                if (ads == null || ads.isEmpty()) {
                                    TToast.show(getContext(), "on FeedAdLoaded: ad is null!");
                                    return;
                                }

                                // Placeholders are added only when ads arrive. Each batch pads
                                // mData with nulls up to the size of the whole list.
                                for (int i = mData.size(); i < list.size(); i++) {
                                    mData.add(null);
                                }
                                bindAdListener(ads);
                            }
                        });
                    } else {
                        myList.setLoadingFinish();
                    }

                } else {
                    if (myList != null) {
                        myList.setLoadingFinish();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The field goes down by one only above 1, so the first page never drops to 0.
                if (SquareDancingHotDetails2.this.page > 1) {
                    SquareDancingHotDetails2.this.page--;
                }
                if (myList != null) {
                    myList.setLoadingFinish();
                }
            }
        });
    }


    /**
     * Places each loaded ad in mData, refreshes the adapter and starts rendering. It relies on
     * mData having just been padded to list.size().
     */
    private void bindAdListener(List<TTNativeExpressAd> ads) {
        // count is the size of mData after it was padded up to list.size().
        int count = mData.size();
        // Size of the page just loaded, which is also the number of slots at the end of mData that
        // the random index can reach.
        int pageSize = hottestBean.getResult().size();
        for (TTNativeExpressAd ad : ads) {
            // 将广告插入到数据源中
            TTNativeExpressAd adTmp = ad;

            // random position within the rows of the page just loaded
            int random = (int) (Math.random() * pageSize) + (count - pageSize);
            // Example: with a page of 10 and mData.size() 20, random falls in 10..19, which is
            // the newest page. This requires count >= pageSize.
            mData.set(random, adTmp);

            // The full list is redrawn so the adapter sees the ad written into mData.
            myAdapter2.notifyDataSetChanged();


            // Only render failures are handled, by showing the SDK message and code.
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
