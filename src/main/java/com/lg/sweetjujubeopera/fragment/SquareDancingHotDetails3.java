/*
 * Shows a paged list of videos for one category fetched over HTTP, with native express ads mixed
 * in among its rows. initView reads the category id, builds the ad loader and requests page 1, and
 * reaching the end of the list bumps page and calls loadListAd again. Each non-empty page is
 * appended to list. Unless ads are hidden, an ad request follows, and its callback pads mData to
 * the length of list and lets bindAdListener place the ad in a random row of that page. The
 * adapter is built once, on the first non-empty page, and works on the same list and mData objects
 * as this fragment.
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
import com.lg.sweetjujubeopera.adapter.MyAdapter3;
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

public class SquareDancingHotDetails3 extends BaseFragment {
    @BindView(R.id.my_list)
    LoadMoreListView myList;
    /**
     * Starts at 1 and grows with each load-more; a failed request steps it back once.
     */
    int page = 1;
    /**
     * Stays null until the first non-empty page arrives, and that null tells onSuccess to build
     * the adapter rather than update it.
     */
    MyAdapter3 myAdapter3;
    /**
     * Rows of every page loaded so far, in order; the adapter is given this same list object.
     */
    List<HottestBean.ResultBean> list = new ArrayList<>();
    /**
     * Last parsed response; bindAdListener takes its result size as the size of the page just
     * loaded.
     */
    HottestBean hottestBean;
    /**
     * Category id taken from the fragment arguments and sent as category_id; it stays null when
     * there are no arguments.
     */
    String id;
    private TTAdNative mTTAdNative;
    /**
     * One entry per row of list, either null or the ad for that row; handed to the adapter
     * together with list.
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
        // The ad loader is created from the application context, not the fragment's.
        mTTAdNative = ttAdManager.createAdNative(MyApp.getAppContext());
        // mData must exist before the first page arrives, because onSuccess passes it to the
        // adapter constructor.
        mData = new ArrayList<>();
        myList.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The field is advanced before the request is sent, so onError can step it back if
                // this page fails.
                page++;
                loadListAd(page);
            }
        });
        loadListAd(page);
    }

    private void loadListAd(int page) {
        // The page argument shadows the field, so the callbacks write
        // SquareDancingHotDetails3.this.page when they mean the field; the query carries category,
        // page, analytics channel and app version.
        OkGo.<String>get(Config.HOST + "/xiqu?m=getXiQuVideoHotList")
                .params("category_id", id).params("page", page)
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", Utils.getVersion(getContext())).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                hottestBean = gson.fromJson(response.body(), HottestBean.class);
                // Only a successful reply with at least one row changes the list; any other reply
                // just ends the loading state and, unlike onError, leaves page as it is.
                if (hottestBean.isSuccess() && hottestBean.getResult().size() > 0) {
                    if (myAdapter3 == null) {
                        // On the first page the adapter is created over list and mData and
                        // attached to the view.
                        list.addAll(hottestBean.getResult());
                        myAdapter3 = new MyAdapter3(getContext(), mData, list, id);
                        myList.setAdapter(myAdapter3);
                    } else {
                        for (int i = 0; i < hottestBean.getResult().size(); i++) {
                            list.add(hottestBean.getResult().get(i));
                        }
                        // On later pages the rows are appended one at a time and the same list is
                        // passed back through setList.
                        myAdapter3.setList(list);
                    }
                    // If the Hide_all_ad flag is set, no ad is requested and loading ends at once;
                    // otherwise it ends in one of the ad callbacks.
                    if (!SpUtils.decodeBoolean("Hide_all_ad")) {
                        AdSlot adSlot = new AdSlot.Builder()
                                .setCodeId("946096038")
                                .setExpressViewAcceptedSize(350, 250)
                                .setAdCount(1)
                                .build();
                        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                // unbind sets myList to null, so callbacks that arrive after the
                                // view is gone skip it.
                                if (myList != null) {
                                    myList.setLoadingFinish();
                                }
                                TToast.show(getContext(), message);
                            }

                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                if (myList != null) {
                                    myList.setLoadingFinish();
                                }
                                // With no ad, mData is not padded here, and the next page's
                                // padding loop fills those rows with null instead.
                                if (ads == null || ads.isEmpty()) {
                                    TToast.show(getContext(), "on FeedAdLoaded: ad is null!");
                                    return;
                                }
                                // Pads mData up to the size of list before placing ads so the
                                // positions computed in bindAdListener fall inside it.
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
                // Undoes the listener's increment so the next load-more asks for the same page
                // again; page never drops below 1.
                if (SquareDancingHotDetails3.this.page > 1) {
                    SquareDancingHotDetails3.this.page--;
                }
                if (myList != null) {
                    myList.setLoadingFinish();
                }
            }
        });
    }

    private void bindAdListener(List<TTNativeExpressAd> ads) {
        // The slot is a random index within the rows of the page just loaded, the last entries of
        // mData, e.g. count 20, a page of 10, random 7 gives 7 + 20 - 10 = 17.
        int count = mData.size();
        int pageSize = hottestBean.getResult().size();
        for (TTNativeExpressAd ad : ads) {
            // Math.random() is below 1, so random runs from 0 to pageSize - 1 and the slot stays
            // among the last pageSize entries of mData.
            int random = (int) (Math.random() * pageSize);
            int postion = random + count - pageSize;
            mData.set(postion, ad);
            // The adapter reads mData directly, so it must be told to redraw once a slot is
            // filled.
            myAdapter3.notifyDataSetChanged();
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {

                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // Only render failures are reported, as a toast showing message and code; the
                    // other callbacks do nothing.
                    TToast.show(getContext(), msg + " code:" + code);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {

                }
            });
            // render starts building the ad view, and its outcome arrives through onRenderSuccess
            // or onRenderFail.
            ad.render();
        }
    }

}
