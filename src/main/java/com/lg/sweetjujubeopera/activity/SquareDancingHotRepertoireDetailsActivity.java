/*
 * Lists the videos of one repertoire page by page and mixes express feed ads into the list.
 * initData reads the repertoire id, category id and name from the launching intent, then loads
 * page 1. Each load-more increments pageNumber and loads the next page. A successful page is
 * appended to videos; if ads are enabled, one ad is requested, and the shared ads list is padded
 * to match videos with the ad placed at a random slot inside the new page. Tapping a video opens
 * VideoActivity with the repertoire context and the item's play fields.
 */
package com.lg.sweetjujubeopera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdConfigHelper;
import com.google.gson.Gson;
import app.common.core.manager.AppSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.adapter.HottestAdAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AdSdkInitializer;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lg.sweetjujubeopera.utlis.ToastUtils2;
import com.lg.sweetjujubeopera.view.LoadMoreListView;
import com.lg.sweetjujubeopera.view.OnLoadMoreListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.List;

public class SquareDancingHotRepertoireDetailsActivity extends BaseActivity {


    /**
     * Built on the first non-empty page from the ads and videos lists, then reused for later
     * pages.
     */
    HottestAdAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.my_list)
    LoadMoreListView myList;
    /**
     * The next page to request. It starts at 1, is raised before each load-more call and is
     * stepped back when a request fails.
     */
    int pageNumber = 1;
    String categoryId;
    /**
     * Grows by each non-empty page in order and is never cleared here.
     */
    List<HottestBean.ResultBean> videos = new ArrayList<>();

    /**
     * Holds only the most recent response; insertAds reads its result size as the page size.
     */
    HottestBean hottestBean;
    /**
     * Kept parallel to videos by index, with null in slots that hold no ad.
     */
    private List<TTNativeExpressAd> ads;

    String repertoireName;
    int repertoireId;

    /**
     * Expects that ads was just padded to one slot per video now held, so the last slots belong
     * to the page just loaded. Example: the first page of 10 videos pads ads from 0 to 10 slots,
     * and an ad lands at 0..9. After a second page there are 20 videos, ads grows from 10 to 20
     * slots, and the ad lands at 10..19.
     */
    private void insertAds(List<TTNativeExpressAd> mListAd) {
        // Example: s is 20 and the new page has 10 videos. If Math.random() gives 0.37, r is 3 and
        // the ad is stored at index 20 + 3 - 10 = 13. Math.random() is below 1, so r never reaches
        // pageSize and the index stays under s.
        int s = ads.size();
        int pageSize = hottestBean.getResult().size();
        for (TTNativeExpressAd item : mListAd) {
            //插入广告
            int r = (int) (Math.random() * pageSize);
            ads.set(s + r - pageSize, item);
            // Refreshes the list once the slot holds the ad, before the ad renders.
            adapter.notifyDataSetChanged();
            item.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {

                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // Only a render failure is shown to the user, as a short toast with the SDK's
                    // message and code; clicks and shows are ignored.
                    ToastUtils2.showShort(
                            SquareDancingHotRepertoireDetailsActivity.this,
                            msg + " code:" + code
                    );
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {

                }
            });
            // Rendering starts after the listener is attached, so the render outcome reaches it.
            item.render();
        }
    }

    /**
     * Loads one page. The callbacks capture page, so the error handler and the play listener use
     * the page this call asked for, not the current pageNumber.
     */
    private void loadVideos(final int page) {

        OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuVideoListByRepertory")
                .params("repertory_id", repertoireId, new boolean[0])
                .params("category_id", categoryId, new boolean[0])
                .params("repertory_name", repertoireName, new boolean[0])
                .params("page", page, new boolean[0])
                .params("active_days", AppSession.getInstance().getActiveDays(), new boolean[0])
                .params("channel", AnalyticsConfig.getChannel(this), new boolean[0])
                .params("version", AppUtils.getVersion(this), new boolean[0])
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The parsed response replaces the field before any check, so insertAds
                        // later sees this page's size.
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        // A failed or empty page adds nothing; the else branch only ends the
                        // loading state, and pageNumber stays advanced.
                        if (hottestBean.isSuccess() && hottestBean.getResult().size() > 0) {

                            // The first page creates the adapter. Later pages append to the same
                            // videos list and pass it back through setItems.
                            if (null == adapter) {
                                videos.addAll(hottestBean.getResult());
                                adapter = new HottestAdAdapter(
                                        SquareDancingHotRepertoireDetailsActivity.this,
                                        ads,
                                        videos,
                                        "" + categoryId,
                                        "广场舞"
                                );
                                myList.setAdapter(adapter);
                            } else {
                                for (int x = 0; x < hottestBean.getResult().size(); x++) {
                                    videos.add(hottestBean.getResult().get(x));
                                }
                                adapter.setItems(videos);
                            }


                            // Ads are requested only when the remote config does not hide all ads
                            // and the SDK manager exists; otherwise loading ends at once. With ads
                            // on, loading ends only in the ad callbacks, so the next load-more
                            // waits for the ad request to finish.
                            if (!AdConfigHelper.getConfig().isHide_all_ad()
                                    && null != AdSdkInitializer.getAdManager()) {

                                AdSdkInitializer.getAdManager().createAdNative(SquareDancingHotRepertoireDetailsActivity.this)
                                        .loadNativeExpressAd(new AdSlot.Builder()
                                                        .setCodeId(AdConfigHelper.getConfig().getToutiao_list_feed_ad_id())
                                                        .setExpressViewAcceptedSize(AppSession.getInstance().getExpressViewWidth(), 0)
                                                        .setAdCount(1)
                                                        .build(),
                                                new TTAdNative.NativeExpressAdListener() {
                                                    @Override
                                                    public void onError(int i, String s) {
                                                        if (null != myList)
                                                            myList.finishLoading();
                                                    }

                                                    @Override
                                                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                                                        if (null != myList)
                                                            myList.finishLoading();

                                                        // A null or empty result leaves ads unpadded and the
                                                        // list unchanged.
                                                        if (null == list ||
                                                                list.isEmpty() ||
                                                                list.size() == 0) {
                                                            return;
                                                        }
                                                        // Pads with nulls up to one slot per video held,
                                                        // matching the arithmetic in insertAds. Padding happens
                                                        // only when ads arrived, so pages without ads add no slots.
                                                        for (int x = ads.size(); x < videos.size(); x++) {
                                                            ads.add(null);
                                                        }
                                                        if (list.size() == 0) return;
                                                        insertAds(list);
                                                    }
                                                });
                            }else{
                                myList.finishLoading();
                            }


                            // Installed again on every successful page, replacing the previous
                            // listener, so the page captured for pageInfo is the latest page
                            // loaded.
                            adapter.setClickListener(new HottestAdAdapter.ItemClickListener() {
                                @Override
                                public void onItemPlay(HottestBean.ResultBean hottestBean, String from, String where, String newestId, String playCategoryId, String playCategoryName, String playArtistId, String playArtistName, String playRepertoryId, String playRepertoryName, String playVideoId, String playVideoTitle, String videoAd) {

                                    Intent intent = new Intent(SquareDancingHotRepertoireDetailsActivity.this, VideoActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("who", 3);
                                    bundle.putString("repertory_id", repertoireId + "");
                                    bundle.putString("category_id", categoryId);
                                    bundle.putString("repertory_name", repertoireName);
                                    // This hottestBean is the tapped item passed to the listener,
                                    // not the response field of the same name.
                                    bundle.putLong("duration", hottestBean.getDuration());
                                    // The endpoint used for this list is passed along with the
                                    // repertoire and category ids.
                                    bundle.putString("url", AppConfig.baseUrl + "m=getXiQuVideoListByRepertory");
                                    bundle.putString("name", from);
                                    bundle.putString("source1", where);
                                    bundle.putString("voideId", newestId);
                                    bundle.putString("Cover_url", hottestBean.getCover_url());
                                    bundle.putInt("Play_count", hottestBean.getPlay_count());
                                    // Example: when page 2 is the latest page loaded, pageInfo is
                                    // 3.
                                    bundle.putInt("pageInfo", page + 1);
                                    bundle.putString("playCategoryId", playCategoryId);
                                    bundle.putString("playCategoryName", playCategoryName);
                                    bundle.putString("playArtistId", playArtistId);
                                    bundle.putString("playArtistName", playArtistName);
                                    bundle.putString("playRepertoryId", playRepertoryId);
                                    bundle.putString("playRepertoryName", playRepertoryName);
                                    bundle.putString("playVideoId", playVideoId);
                                    bundle.putString("playVideoTitle", playVideoTitle);
                                    // The video ad id is added only when it is non-empty;
                                    // otherwise the key is absent.
                                    if (!TextUtils.isEmpty(videoAd)) {
                                        bundle.putString("video_ad", videoAd);
                                    }
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                }

                            });

                        } else {
                            if (null != myList)
                                myList.finishLoading();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The failed page is asked for again on the next load-more.
                        pageNumber = page - 1;
                        if (null != myList)
                            myList.finishLoading();
                    }
                });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repertoire_details;
    }

    @Override
    protected void initData() {
        ivBack.setVisibility(View.VISIBLE);


        // Without extras the id stays 0 and the category id and name stay null, and the request
        // sends them that way.
        Bundle dataBundle = getIntent().getExtras();
        if (null != dataBundle) {
            repertoireId = dataBundle.getInt("id");
            categoryId = dataBundle.getString("category_id");
            repertoireName = dataBundle.getString("name");
        }

        tvTitle.setText(repertoireName);


        // Must exist before the first load, since the adapter and the ad callbacks use this same
        // list.
        ads = new ArrayList<>();

        myList.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-increment: the first load-more after page 1 asks for page 2.
                loadVideos(++pageNumber);
            }
        });

        loadVideos(pageNumber);

    }


    @OnClick({R.id.toolbar})
    public void onClick(View view) {
        // Only the toolbar is registered, so other ids fall through with no action.
        switch (view.getId()) {
            case R.id.toolbar:
                finish();
                break;
        }
    }
}
