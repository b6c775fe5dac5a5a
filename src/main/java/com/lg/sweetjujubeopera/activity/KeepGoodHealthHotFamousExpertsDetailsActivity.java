/*
 * Shows one artist's profile, taken from the intent extras, above a paged list fetched from the
 * server for that artist, with feed ads mixed into the rows. initData reads the extras, creates
 * the ad client and hooks up the refresh layout. A pull-to-refresh destroys the held ads, clears
 * the rows and resets paging, and both refresh and load-more call loadListAd. loadListAd appends
 * the returned page to list, grows the parallel ad list mData, advances the page and, unless ads
 * are hidden, requests one express ad that bindAdListener places into the new page's rows. Both
 * lists are handed to the adapter and changed in place; every ad held in mData is destroyed on
 * refresh and in onDestroy.
 */
package com.lg.sweetjujubeopera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.adapter.FamousExpertsDetailsMyAdapter2;
import com.lg.sweetjujubeopera.app.MyApp;
import com.lg.sweetjujubeopera.base.BaseActivity;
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
 * 专家详情、包括视频列表
 */
public class KeepGoodHealthHotFamousExpertsDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    int page = 1;
    /**
     * The artist id and category come from the launching intent. They are sent with each request
     * and passed to the adapter as strings.
     */
    int id, category_id;
    /**
     * pageInfo.page is the page number sent with each request. It starts at 0 and moves on only
     * after a non-empty page arrives.
     */
    private PageInfo pageInfo = new PageInfo();
    /**
     * Built once, on the first non-empty response. Later pages and refreshes reuse it through
     * setList and notifyDataSetChanged.
     */
    FamousExpertsDetailsMyAdapter2 myAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    HottestBean hottestBean;
    /**
     * Holds the rows of every page loaded since the last refresh, in load order.
     */
    List<HottestBean.ResultBean> list = new ArrayList<>();

    String name;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //穿山甲广告
    private TTAdNative mTTAdNative;
    /**
     * One slot per row index of list, null where no ad is placed. It is handed to the adapter only
     * at construction, so it is cleared and extended in place.
     */
    private List<TTNativeExpressAd> mData;
    /**
     * Index in list of the first row of the page whose ad is being requested.
     */
    private int mAdStart;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Layout resource given to BaseActivity. It must contain every id bound in this class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_famous_experts_details;
    }

    @Override
    protected void initData() {
        ivBack.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        // With no extras, name stays null and id and category_id stay 0, and those values are
        // still sent with every request.
        if (extras != null) {
            name = extras.getString("name");
            tvContent.setText(extras.getString("content"));
            id = extras.getInt("id");
            category_id = extras.getInt("category_id");
            Glide.with(this).load(extras.getString("head")).into(ivHead);
        }

        tvName.setText(name);
        tvTitle.setText(name);
        // The ad client is created from the application context rather than from this activity.
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        mTTAdNative = ttAdManager.createAdNative(MyApp.getAppContext());
        mData = new ArrayList<>();
        //下拉刷新-加载更多
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Each refresh starts from scratch. Ads held in mData are destroyed before mData is
        // cleared, because clearing first would drop them without destroy; then the rows are
        // cleared and paging goes back to page 0. autoRefresh at the end of the chain starts the
        // first load as soon as the screen opens.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                destroyAds();
                mData.clear();
                list.clear();
                pageInfo.reset();
                loadListAd();
            }
        }).autoRefresh();
        // Load-more requests the current pageInfo.page and clears nothing.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadListAd();
            }
        });
    }

    /**
     * Requests pageInfo.page with the artist id, name and category, the app channel from Umeng and
     * the app version. Refresh and load-more both go through here and differ only in what was
     * cleared beforehand.
     */
    private void loadListAd() {
        OkGo.<String>get(Config.HOST + "/xiqu?m=getXiQuVideoListByArtist")
                .params("artist_id", id)
                .params("artist", name)
                .params("category_id", category_id)
                .params("page", pageInfo.page)
                //App的渠道
                .params("channel", AnalyticsConfig.getChannel(this))
                //App的版本
                .params("version", Utils.getVersion(this))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(KeepGoodHealthHotFamousExpertsDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The whole body is parsed as HottestBean. An unsuccessful or empty result
                        // goes to the no-more-data branch below.
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        if (hottestBean.isSuccess() && hottestBean.getResult().size() > 0) {
                            if (myAdapter == null) {
                                list.addAll(hottestBean.getResult());
                                myAdapter = new FamousExpertsDetailsMyAdapter2(KeepGoodHealthHotFamousExpertsDetailsActivity.this, mData, list, category_id + "", id + "", name, "养生健康");
                                rv.setLayoutManager(new LinearLayoutManager(KeepGoodHealthHotFamousExpertsDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                                rv.setAdapter(myAdapter);
                            } else {
                                // Appends the page after the rows already held, then hands the
                                // same list back to the adapter and redraws every row.
                                for (int i = 0; i < hottestBean.getResult().size(); i++) {
                                    list.add(hottestBean.getResult().get(i));
                                }
                                myAdapter.setList(list);
                                myAdapter.notifyDataSetChanged();
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();

                            // Appends as many null slots as list now holds rows. mData is
                            // therefore never shorter than list, and bindAdListener can set any
                            // row index.
                            for (int i = 0; i < list.size(); i++) {
                                mData.add(null);
                            }
                            pageInfo.nextPage();
                            // Example: list held 10 rows and this page brings 8. list is now 18,
                            // and mAdStart becomes 10, the index of the new page's first row.
                            mAdStart = list.size() - hottestBean.getResult().size();
                            // With Hide_all_ad set, no ad is requested and load-more stays open.
                            if (!SpUtils.decodeBoolean("Hide_all_ad")) {
                                // Asks for a single express ad with an accepted size of 350 by
                                // 250.
                                final AdSlot adSlot = new AdSlot.Builder()
                                        .setCodeId("946096040")
                                        .setExpressViewAcceptedSize(350, 250)
                                        .setAdCount(1)
                                        .build();
                                // The refresh layout was already finished when the page arrived.
                                // These callbacks finish it again whichever way the ad request
                                // ends.
                                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                                    @Override
                                    public void onError(int i, String s) {
                                        if (rv != null) {
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMore();
                                        }
                                        TToast.show(KeepGoodHealthHotFamousExpertsDetailsActivity.this, s);
                                    }

                                    @Override
                                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                        if (rv != null) {
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMore();
                                        }
                                        // When no ad comes back, nothing is written to mData, so
                                        // every row of the new page keeps a null slot.
                                        if (ads == null || ads.isEmpty() || ads.size() == 0) {
                                            TToast.show(KeepGoodHealthHotFamousExpertsDetailsActivity.this, "on FeedAdLoaded: ad is null!");
                                            return;
                                        }
                                        if (ads.size() == 0) {
                                            TToast.show(KeepGoodHealthHotFamousExpertsDetailsActivity.this, "on FeedAdLoaded: ad is null!");
                                            return;
                                        }
                                        bindAdListener(ads);
                                    }
                                });
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            // An unsuccessful or empty page ends paging:
                            // finishLoadMoreWithNoMoreData stops further load-more, and pageInfo
                            // is not advanced.
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            Toast.makeText(KeepGoodHealthHotFamousExpertsDetailsActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Example: with mAdStart 10 and list at 18 rows, the first ad goes to index 15. A page of only
     * 4 rows from index 10 leaves list at 14, so the ad meant for index 15 is destroyed. Each
     * placed ad gets its listener before render is called.
     */
    private void bindAdListener(List<TTNativeExpressAd> ads) {
        // Ads go to the loaded page's rows 5, 7, 9 and so on. An ad whose row the page does not
        // have is destroyed instead of placed.
        int i = mAdStart + 5;
        for (TTNativeExpressAd ad : ads) {
            TTNativeExpressAd adTmp = ad;
            if (i >= list.size()) {
                adTmp.destroy();
                continue;
            }
            // The index stays below list.size(), and mData is at least that long, so set stays in
            // range.
            mData.set(i, adTmp);
            i += 2;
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
            ad.render();
        }
    }

    /**
     * Server page counter. It is 0 after reset and goes up by one after each non-empty page.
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
            return page == 0;
        }
    }

    /**
     * Null entries are the placeholder slots and are skipped. The mData null check covers a call
     * made before initData has created the list.
     */
    private void destroyAds() {
        if (mData == null) {
            return;
        }
        for (TTNativeExpressAd ad : mData) {
            if (ad != null) {
                ad.destroy();
            }
        }
    }

    /**
     * Destroys every ad still held in mData, including ads for pages loaded since the last
     * refresh, before the activity itself is torn down.
     */
    @Override
    protected void onDestroy() {
        destroyAds();
        super.onDestroy();
    }

    /**
     * Bound to the whole toolbar through ButterKnife, so a tap anywhere on the toolbar closes the
     * screen, not only a tap on the back icon.
     */
    @OnClick(R.id.toolbar)
    public void onClick() {
        finish();
    }
}
