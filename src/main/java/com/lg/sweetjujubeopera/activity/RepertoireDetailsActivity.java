/*
 * Shows a paged list of videos for one repertory, fetched from the server, with native express ads
 * mixed in. initData reads the intent extras, creates the ad loader and asks for page 1; each
 * load-more adds one to page and calls loadListAd again. loadListAd parses the response into
 * HottestBean, adds the results to list, and then creates or refreshes the adapter. Unless ads are
 * hidden, it asks for one ad, pads mData with nulls to list's length, and bindAdListener puts the
 * ad at a random slot. list and mData are the same objects the adapter holds, so growing them
 * changes what it is given. The lifecycle methods pass pause, resume and release on to
 * GSYVideoManager.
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.List;

public class RepertoireDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Next page to request: it starts at 1, goes up on each load-more, and is set back by one when
     * a request fails.
     */
    int page = 1;
    RepertoireDetailsMyAdapter myAdapter;
    @BindView(R.id.my_list)
    LoadMoreListView myList;
    HottestBean hottestBean;
    /**
     * Holds the results of every loaded page in order, and is the list handed to the adapter.
     */
    List<HottestBean.ResultBean> list = new ArrayList<>();
    /**
     * id, category_id and name come from the intent extras and are sent with every page request.
     * They keep their defaults (0, null, null) when there are no extras.
     */
    int id;
    String category_id;
    String name;
    @BindView(R.id.tv_title)
    TextView tvTitle;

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
            name=bundle.getString("name");
        }
        tvTitle.setText(name);

        //step1:初始化sdk
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //step3:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(MyApp.getAppContext());

        // Must exist before the first response arrives, because the adapter is built with this
        // same list and later padding relies on it.
        mData = new ArrayList<>();
        myList.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                loadListAd(page);
            }
        });


        // First request, for page 1; the callback decides between building the adapter and
        // appending.
        loadListAd(page);

    }

    private void loadListAd(int page) {
        // Each request sends the repertory id, category, name, page, the analytics channel and the
        // app version as query parameters.
        OkGo.<String>get(Config.HOST + "/xiqu?m=getXiQuVideoListByRepertory").
                params("repertory_id", id).
                params("category_id", category_id).
                params("repertory_name", name).
                params("page", page).
                params("channel", AnalyticsConfig.getChannel(RepertoireDetailsActivity.this)).
                params("version", Utils.getVersion(RepertoireDetailsActivity.this)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        if (hottestBean.isSuccess() && hottestBean.getResult().size() > 0) {
                            // The first page with data builds the adapter around list and mData.
                            // Later pages append to the same list and pass it back through
                            // setList.
                            if (myAdapter == null) {
                                list.addAll(hottestBean.getResult());
                                // String concatenation turns a null category_id into the text
                                // "null" rather than passing null.
                                myAdapter = new RepertoireDetailsMyAdapter(RepertoireDetailsActivity.this, mData, list, "" + category_id, "" + id, name, "首页");
                                myList.setAdapter(myAdapter);
                            } else {
                                for (int i = 0; i < hottestBean.getResult().size(); i++) {
                                    list.add(hottestBean.getResult().get(i));
                                }
                                myAdapter.setList(list);

                            }
                            //创建信息流模板广告请求参数AdSlot
                            if (!SpUtils.decodeBoolean("Hide_all_ad")) {
                                // When ads are shown, the loading footer is cleared only in the ad
                                // callbacks, so the list waits for the ad reply. When ads are
                                // hidden, the else branch clears it at once.
                                AdSlot adSlot = new AdSlot.Builder()
                                        .setCodeId("YOUR_AD_CODE_ID")
                                        .setExpressViewAcceptedSize(350, 250)//个性化模板广告需要传入期望广告view的宽、高，单位dp
                                        .setAdCount(1)//广告数量
                                        .build();
                                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                                    @Override
                                    public void onError(int code, String message) {
                                        if (myList != null) {
                                            myList.setLoadingFinish();
                                        }
                                        TToast.show(RepertoireDetailsActivity.this, message);
                                    }

                                    @Override
                                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                        if (myList != null) {
                                            myList.setLoadingFinish();
                                        }
                                        // No ad returned: the footer is already cleared, so only a
                                        // toast is shown and mData is not padded.
                                        if (ads == null || ads.isEmpty() || ads.size() == 0) {
                                            TToast.show(RepertoireDetailsActivity.this, "on FeedAdLoaded: ad is null!");
                                            return;
                                        }
                                        // Pads mData with empty slots until it is as long as list.
                                        // For example, 10 items and 0 slots add 10 nulls.
                                        for (int i = mData.size(); i < list.size(); i++) {
                                            mData.add(null);
                                        }
                                        if (ads.size() == 0) {
                                            TToast.show(RepertoireDetailsActivity.this, "on FeedAdLoaded: ad is null!");
                                            return;
                                        }
                                        // mData now has a slot for every list item, so any index
                                        // below its size is valid for placing an ad.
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
                            Toast.makeText(RepertoireDetailsActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Network or parse failure reported by OkGo. The page here is the loadListAd
                    // parameter, which shadows the field, so the field becomes one less than the
                    // page that failed.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The failed page is asked for again on the next load-more.
                        RepertoireDetailsActivity.this.page = page - 1;
                        if (myList != null) {
                            myList.setLoadingFinish();
                        }
                    }
                });
    }

    /**
     * Ad slots kept alongside list and shared with the adapter; positions without an ad hold null.
     */
    private List<TTNativeExpressAd> mData;
    private TTAdNative mTTAdNative;

    /**
     * Places each loaded ad in mData, refreshes the adapter, attaches a listener that reports only
     * render failures, and starts rendering.
     */
    private void bindAdListener(List<TTNativeExpressAd> ads) {
        int mCount = mData.size();
        for (TTNativeExpressAd ad : ads) {
            TTNativeExpressAd adTmp = ad;
            // mData's size is the same as mCount here because set never changes the size, so need
            // is always 0.
            int half = mData.size();
            int all = mCount;
            int need = all - half;
            // Picks a random index from 0 to size minus 1; for example, with 10 slots the ad
            // replaces whatever is in slot 0 through 9, including an earlier ad.
            int randomStartPos = (int) (Math.random() * mData.size());
            int insertPosition = randomStartPos + need;
            mData.set(insertPosition, adTmp);
            myAdapter.notifyDataSetChanged();
            adTmp.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    TToast.show(RepertoireDetailsActivity.this, msg + " code:" + code);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {

                }
            });
            // Rendering starts only after the ad is in mData and the listener is attached, so a
            // render failure can be shown as a toast.
            adTmp.render();
        }
    }

    /**
     * Tapping the toolbar closes the screen.
     */
    @OnClick({R.id.toolbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video that is playing while the screen is in the background.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player when the screen is destroyed, so no video keeps playing
        // afterwards.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When a video is full screen, back only leaves full screen and the event stops here.
        // Otherwise all videos are released before the screen closes.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }
}
