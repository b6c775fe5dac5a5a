/*
 * Artist detail page. It reads the artist's name, bio, id, category and avatar from the extras,
 * then pages through that artist's videos with pull-to-refresh and load-more. Each non-empty page
 * is appended to videoList, and adList is padded with nulls to at least the same length before
 * pageCounter advances. Unless all ads are hidden, one express feed ad is then requested, and
 * insertAds places it in the next free slot. A refresh destroys the ads, clears both lists and
 * resets the page to 0; onDestroy destroys whatever ads remain.
 */
package com.lg.sweetjujubeopera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.adapter.AdAndVideoAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AdSdkInitializer;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

import app.ads.AdConfigHelper;
import app.common.core.manager.AppSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FamousExpertsDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Filled from the extras in initData. These values are sent as request parameters and
     * forwarded to VideoActivity.
     */
    private String artistName;
    private int artistId;
    private int categoryId;
    @BindView(R.id.rv)
    RecyclerView rv;
    private AdAndVideoAdapter adapter;
    private HottestBean hottestBean;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Kept parallel to videoList, with nulls where no ad is placed. It is created in initData, and
     * both lists are handed to AdAndVideoAdapter when the first page loads.
     */
    private List<TTNativeExpressAd> adList;
    private List<HottestBean.ResultBean> videoList = new ArrayList<>();
    /**
     * page is the value sent as the "page" parameter. It starts at 0 and grows by one after each
     * non-empty page.
     */
    private PageCounter pageCounter = new PageCounter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // puts the loaded ads into every third slot, starting at the first empty one from position 5
    private void insertAds(List<TTNativeExpressAd> list) {
        // Example: with 12 slots and ads already at 5 and 8, the first loop stops at 11, and one
        // new ad goes there, after which index becomes 14. If the search passes the end of the
        // list, nothing is placed.
        Iterator<TTNativeExpressAd> iterator = list.iterator();
        int index = 5;
        while (index < adList.size() && adList.get(index) != null) {
            index += 3;
        }
        while (iterator.hasNext() && index < adList.size()) {
            TTNativeExpressAd next = iterator.next();
            adList.set(index, next);
            index += 3;
            // render is called only for ads that actually get a slot.
            next.render();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Destroys each non-null ad but leaves the entries in the list; the refresh handler clears
     * them afterwards.
     */
    private void destroyAds() {
        for (TTNativeExpressAd ad : adList) {
            if (ad != null) {
                ad.destroy();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // adList stays null if the activity is destroyed before initData runs.
        if (adList != null) {
            destroyAds();
        }
        super.onDestroy();
    }

    class PageCounter {
        int page = 0;

        boolean isFirstPage() {
            return page == 0;
        }

        void nextPage() {
            page++;
        }

        void reset() {
            page = 0;
        }
    }

    private void loadVideos() {
        // Requests one page of this artist's videos using the current page number, plus the same
        // session, channel, version and common parameters as the other list requests.
        GetRequest<String> stringGetRequest = OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuVideoListByArtist")
                .params("artist_id", artistId)
                .params("artist", artistName)
                .params("category_id", categoryId)
                .params("page", pageCounter.page)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("version", AppUtils.getVersionName(this))
                .params(AppConfig.getCommonParams());
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                // A failed or empty page marks load-more as having no more data and shows a short
                // toast. The page number does not advance.
                if (hottestBean.isSuccess() && hottestBean.getResult().size() > 0) {
                    // The adapter is created on the first successful first page and holds
                    // videoList and adList. Later pages, including those after a refresh, append
                    // to videoList and call setVideos.
                    if (adapter == null && pageCounter.isFirstPage()) {
                        videoList.addAll(hottestBean.getResult());
                        adapter = new AdAndVideoAdapter(FamousExpertsDetailsActivity.this,
                                adList, videoList, categoryId + "", artistId + "", artistName, "首页");
                        rv.setLayoutManager(new LinearLayoutManager(FamousExpertsDetailsActivity.this, RecyclerView.VERTICAL, false));
                        rv.setAdapter(adapter);
                    } else {
                        for (int i = 0; i < hottestBean.getResult().size(); i++) {
                            videoList.add(hottestBean.getResult().get(i));
                        }
                        adapter.setVideos(videoList);
                        adapter.notifyDataSetChanged();
                    }
                    // The listener is set again on every page. It reads pageCounter.page at click
                    // time, which by then has already advanced: after page 0 loads, a click sends
                    // pageInfo 1.
                    adapter.setListener(new AdAndVideoAdapter.OnVideoClickListener() {
                        @Override
                        public void onVideoClick(HottestBean.ResultBean resultBean, String name,
                                                 String source, String voideId, String playCategoryId,
                                                 String playCategoryName, String playArtistId, String playArtistName,
                                                 String playRepertoryId, String playRepertoryName, String playVideoId
                                , String playVideoTitle, String videoAd) {
                            Intent intent = new Intent(FamousExpertsDetailsActivity.this, VideoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("who", 4);
                            bundle.putString("artist_id", artistId + "");
                            bundle.putString("artist", artistName);
                            bundle.putLong("duration", resultBean.getDuration());
                            bundle.putString("category_id", categoryId + "");
                            bundle.putString("url", AppConfig.baseUrl + "m=getXiQuVideoListByArtist");
                            bundle.putString("name", name);
                            bundle.putString("source1", source);
                            bundle.putString("Cover_url", resultBean.getCover_url());
                            bundle.putInt("Play_count", resultBean.getPlay_count());
                            bundle.putString("voideId", voideId);
                            bundle.putInt("pageInfo", pageCounter.page);

                            bundle.putString("playCategoryId", playCategoryId);
                            bundle.putString("playCategoryName", playCategoryName);
                            bundle.putString("playArtistId", playArtistId);
                            bundle.putString("playArtistName", playArtistName);
                            bundle.putString("playRepertoryId", playRepertoryId);
                            bundle.putString("playRepertoryName", playRepertoryName);
                            bundle.putString("playVideoId", playVideoId);
                            bundle.putString("playVideoTitle", playVideoTitle);
                            // video_ad is added only when the adapter supplies a non-empty value.
                            if (!TextUtils.isEmpty(videoAd))
                                bundle.putString("video_ad", videoAd);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    // Example: after a first page of 10 videos adList holds 10 nulls, and a second
                    // page of 10 brings it to 20.
                    while (adList.size() < videoList.size()) {
                        adList.add(null);
                    }

                    // Advancing here makes the next loadVideos call request the following page.
                    pageCounter.nextPage();
                    // When the config hides all ads, no ad request is made and the indicators are
                    // just closed.
                    boolean hideAllAd = AdConfigHelper.getConfig().isHide_all_ad();
                    if (!hideAllAd) {
                        if (AdSdkInitializer.getAdManager() != null) {
                            TTAdNative adNative = AdSdkInitializer.getAdManager().createAdNative(FamousExpertsDetailsActivity.this);
                            // 建立广告的请求
                            AdSlot adSlot = new AdSlot.Builder()
                                    .setCodeId(AdConfigHelper.getConfig().getToutiao_player_down_feed_ad_id())
                                    .setExpressViewAcceptedSize(AppSession.getInstance().getScreenWidth() - 30, 0)
                                    .setAdCount(1)
                                    .build();
                            // 异步加载广告信息
                            adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                                @Override
                                public void onError(int code, String message) {
                                    // The indicators are finished again when the ad reply arrives,
                                    // whether it is an error or a success.
                                    if (rv != null) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMore();
                                    }
                                }

                                @Override
                                public void onNativeExpressAdLoad(List<TTNativeExpressAd> adCallBack) {
                                    if (rv != null) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMore();
                                    }
                                    // A null or empty ad list leaves adList filled with nulls
                                    // only.
                                    if (adCallBack == null || adCallBack.isEmpty() || adCallBack.size() == 0) {
                                        return;

                                    }
                                    // adList is padded again before the ad is inserted.
                                    while (adList.size() < videoList.size()) {
                                        adList.add(null);
                                    }
                                    if (adCallBack.size() == 0) {
                                        return;
                                    }
                                    insertAds(adCallBack);
                                }
                            });
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Toast.makeText(FamousExpertsDetailsActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_famous_experts_details;
    }

    @Override
    protected void initData() {
        ivBack.setVisibility(View.VISIBLE);
        // Without extras the artist fields keep their defaults: a null name and ids of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            artistName = bundle.getString("name");
            tvContent.setText(bundle.getString("content"));
            artistId = bundle.getInt("id");
            categoryId = bundle.getInt("category_id");
            Glide.with(this)
                    .load(bundle.getString("head"))
                    .into(ivHead);
        }
        tvName.setText(artistName);
        tvTitle.setText(artistName);

        // adList must exist before autoRefresh below starts the first load, which pads it and
        // inserts ads into it.
        adList = new ArrayList<>();

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The ads are destroyed before the list is cleared, because clearing first would
                // drop the references needed to destroy them.
                destroyAds();
                adList.clear();
                videoList.clear();
                pageCounter.reset();
                loadVideos();
            }
        });
        // autoRefresh triggers the refresh listener registered above, and that listener performs
        // the first load at page 0.
        refreshLayout.autoRefresh();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadVideos();
            }
        });

    }

    @OnClick(2131231361)
    public void onClick() {
        finish();
    }
}
