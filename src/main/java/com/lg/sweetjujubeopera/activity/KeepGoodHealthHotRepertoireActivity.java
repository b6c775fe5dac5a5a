/*
 * Lists the videos of one repertory, pulling them from the server page by page and placing feed
 * ads among the rows. initData reads id, category_id and name from the intent extras, creates the
 * ad loader, wires load-more to loadListAd and requests page 1. Each non-empty page is appended to
 * list. Unless the Hide_all_ad preference is set, one express ad is then requested, mData is
 * padded with nulls up to the length of list, and bindAdListener puts the ad in a random slot of
 * the newest page. list and mData are both handed to RepertoireDetailsMyAdapter, and each outcome
 * of a request ends with setLoadingFinish on the list.
 */
package com.lg.sweetjujubeopera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.adapter.RepertoireDetailsMyAdapter;
import com.lg.sweetjujubeopera.app.MyApp;
import com.lg.sweetjujubeopera.base.BaseActivity;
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

public class KeepGoodHealthHotRepertoireActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.my_list)
    LoadMoreListView myList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created once in initData with the application context and used for every ad request.
     */
    private TTAdNative mTTAdNative;
    /**
     * id, category_id and name come from the intent extras and keep their defaults (0 or null)
     * when there are none. All three are sent as query parameters with every page.
     */
    int id;
    String category_id;
    String name;
    /**
     * Holds the reply for the latest page, and bindAdListener reads its result size to pick the ad
     * slot range.
     */
    HottestBean hottestBean;
    /**
     * Starts at 1 and is raised before each load-more request. It is lowered again only when a
     * request fails, and never reset.
     */
    int page = 1;
    /**
     * Every row loaded so far, in page order, shared with the adapter.
     */
    List<HottestBean.ResultBean> list = new ArrayList<>();
    RepertoireDetailsMyAdapter myAdapter;
    //存放listview数据的集合
    private List<TTNativeExpressAd> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repertoire_details;
    }

    @Override
    protected void initData() {
        ivBack.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
            category_id = bundle.getString("category_id");
            name = bundle.getString("name");
        }
        tvTitle.setText(name);

        //创建TTAdNative对象
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        mTTAdNative = ttAdManager.createAdNative(MyApp.getAppContext());

        //刚开始没有数据
        mData = new ArrayList<>();

        myList.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so an empty page is skipped on the next
                // load-more; a failed request lowers it again.
                page++;
                loadListAd(page);
            }
        });

        // The first request uses page 1 as is, without the increment that load-more applies.
        loadListAd(page);
    }

    private void loadListAd(int i) {


        // i is the page asked for, and the error callback uses it to set page back to i - 1.
        OkGo.<String>get(Config.HOST + "/xiqu?m=getXiQuVideoListByRepertory")
                .params("repertory_id", id)
                .params("category_id", category_id)
                .params("repertory_name", name)
                .params("page", i)
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("version", Utils.getVersion(KeepGoodHealthHotRepertoireActivity.this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        // An empty result counts as no data: no rows are added and a toast is
                        // shown, while page keeps its raised value.
                        if (hottestBean.isSuccess() && hottestBean.getResult().size() > 0) {
                            // The first non-empty page builds the adapter with mData and list.
                            // Later pages append their rows to list and pass it back through
                            // setList.
                            if (myAdapter == null) {
                                list.addAll(hottestBean.getResult());
                                myAdapter = new RepertoireDetailsMyAdapter(KeepGoodHealthHotRepertoireActivity.this, mData, list, category_id + "", id + "", name, "养生健康");
                                myList.setAdapter(myAdapter);
                            } else {
                                for (int j = 0; j < hottestBean.getResult().size(); j++) {
                                    list.add(hottestBean.getResult().get(j));
                                }
                                myAdapter.setList(list);
                            }
                            // With the Hide_all_ad flag set, no ad is requested and loading ends
                            // at once.
                            if (!SpUtils.decodeBoolean("Hide_all_ad")) {
                                //创建feed广告请求参数AdSlot
                                AdSlot adSlot = new AdSlot.Builder()
                                        .setCodeId("946096040")
                                        .setExpressViewAcceptedSize(350, 250)
                                        .setAdCount(1)
                                        .build();

                                //加载广告回调
                                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                                    @Override
                                    public void onError(int code, String message) {
                                        if (myList != null) {
                                            myList.setLoadingFinish();
                                        }
                                        // An ad failure only shows the message, and the rows
                                        // already added stay as they are.
                                        TToast.show(KeepGoodHealthHotRepertoireActivity.this, message);
                                    }

                                    @Override
                                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                        if (myList != null) {
                                            myList.setLoadingFinish();
                                        }
                                        if (ads == null || ads.isEmpty() || ads.size() == 0) {
                                            TToast.show(KeepGoodHealthHotRepertoireActivity.this, "on FeedAdLoaded: ad is null!");
                                            return;
                                        }

                                        // Pads mData with null slots until it is as long as list.
                                        // For example, with 10 items loaded, mData ends with 10
                                        // slots.
                                        while (mData.size() < list.size()) {
                                            mData.add(null);
                                        }
                                        if (ads.size() == 0) {
                                            TToast.show(KeepGoodHealthHotRepertoireActivity.this, "on FeedAdLoaded: ad is null!");
                                            return;
                                        }
                                        // The padding has to come first, because bindAdListener
                                        // writes with set, and set needs the index to exist
                                        // already.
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
                            Toast.makeText(KeepGoodHealthHotRepertoireActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The failed page is asked for again on the next load-more.
                        page = i - 1;
                        if (myList != null) {
                            myList.setLoadingFinish();
                        }
                    }
                });
    }

    //绑定广告监听器
    private void bindAdListener(List<TTNativeExpressAd> ads) {
        // count is the size of mData after padding, which equals list.size(). Each ad takes one
        // slot among the rows of the page just loaded.
        int count = mData.size();
        // Since hottestBean always holds the latest reply, pageSize is the row count of the page
        // whose rows were appended last.
        int pageSize = hottestBean.getResult().size();
        for (TTNativeExpressAd adTmp :
                ads) {
            // This is a random offset in [0, pageSize) shifted by count minus pageSize. For
            // example, count 20 after a page of 10 items gives an index from 10 to 19.
            int extis = (int) (Math.random() * pageSize) + count - pageSize;
            // Stores the ad at the chosen index of mData, leaving the row at that index in list
            // unchanged.
            mData.set(extis, adTmp);

            // The adapter is refreshed after each ad so it picks up the new slot.
            myAdapter.notifyDataSetChanged();

            //设置广告监听
            adTmp.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {

                }

                @Override
                public void onAdShow(View view, int i) {

                }

                @Override
                public void onRenderFail(View view, String s, int i) {

                }

                @Override
                public void onRenderSuccess(View view, float v, float v1) {

                }
            });

            //渲染
            adTmp.render();
        }
    }


    @OnClick(R.id.toolbar)
    public void onClick(View view) {
        // Only the toolbar id is bound to this method, so any tap that arrives here closes the
        // screen.
        switch (view.getId()) {
            case R.id.toolbar:
                finish();
                break;
        }
    }
}
