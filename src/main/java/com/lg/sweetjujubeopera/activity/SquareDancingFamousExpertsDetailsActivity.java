/*
 * Shows one artist's details above a paged list of that artist's videos, which is loaded from the
 * server and mixed with feed ads. initView reads the artist fields from the intent extras and
 * starts pull-to-refresh. Both the refresh and the load-more callbacks call loadVideoList with the
 * page held by PageCounter. Each successful page is appended to videoList, adList is padded with
 * nulls to the same length, and one express ad may then be fetched and put into a free slot by
 * showAdList. Both lists are handed once to MixedFeedAdapter, so later changes reach the screen
 * through notifyDataSetChanged. Tapping a video opens VideoActivity with the artist, category and
 * paging state.
 */
package com.lg.sweetjujubeopera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import app.ads.AdConfigHelper;
import app.common.core.manager.AppSession;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.adapter.MixedFeedAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class SquareDancingFamousExpertsDetailsActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Stay 0 when the activity starts without extras, since they are then never assigned; they go
     * to the server as numbers and to the adapter and VideoActivity as strings.
     */
    int artistId;
    int categoryId;
    HottestBean hottestBean;
    MixedFeedAdapter adapter;
    /**
     * Shared with the adapter by reference: a refresh clears it, each page appends to it, and
     * adList is padded to at least its length.
     */
    List<HottestBean.ResultBean> videoList = new ArrayList<>();
    String artistName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Index of the next page to request; it starts at 0 and moves on only after a successful,
     * non-empty page.
     */
    private PageCounter pageCounter = new PageCounter();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_famous_experts_details;
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        // Without extras every field keeps its default, so the title and name views get a null
        // name and both ids stay 0.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            artistName = bundle.getString("name");
            tvContent.setText(bundle.getString("content"));
            artistId = bundle.getInt("id");
            categoryId = bundle.getInt("category_id");
            Glide.with(this).load(bundle.getString("head")).into(ivHead);
        }
        tvName.setText(artistName);
        tvTitle.setText(artistName);

        //创建一个广告集合,用来缓存广告
        adList = new ArrayList<>();
        //初始化下拉
        initRefresh();
    }

    private void initRefresh() {
        //刷新
        SmartRefreshLayout smartRefreshLayout = refreshLayout;
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // A refresh empties both lists and puts the page back to 0 before requesting again; the
        // adapter is kept, so the reloaded page 0 goes through the append branch in loadVideoList.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                adList.clear();
                videoList.clear();
                pageCounter.reset();
                loadVideoList();
            }
        });
        //第一次进入触发自动刷新
        smartRefreshLayout.autoRefresh();
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadVideoList();
            }
        });
    }
    private List<TTNativeExpressAd> adList;

    /**
     * Requests the current page of this artist's videos, appends it on success and may then load
     * one ad; on a network error, an empty result or a false success flag the page is not
     * advanced, so the next call asks for the same page.
     */
    private void loadVideoList() {
        long active_days = AppSession.getInstance().getActiveDays();
        String url =  AppConfig.baseUrl + "m=getXiQuVideoListByArtist";
        OkGo.<String>get(url)
                .params("artist_id",artistId)
                .params("artist",artistName)
                .params("active_days",active_days)
                .params("category_id",categoryId)
                .params("page",pageCounter.pageIndex)
                .params("channel",AnalyticsConfig.getChannel(this))
                .params("version",AppUtils.getVersionName(this))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        if (hottestBean.isSuccess()) {
                            if (hottestBean.getResult().size() > 0) {
                                // Only the first page of a new screen builds the adapter around
                                // the shared lists and sets the layout manager; every later page,
                                // and page 0 after a pull refresh, takes the else branch and
                                // appends.
                                if (adapter == null && pageCounter.isFirstPage()) {
                                    videoList.addAll(hottestBean.getResult());
                                    adapter = new MixedFeedAdapter(SquareDancingFamousExpertsDetailsActivity.this,adList, videoList,categoryId+"",artistId+"",artistName,
                                            "首页");
                                    //指定列表布局管理器
                                    rv.setLayoutManager(new LinearLayoutManager(SquareDancingFamousExpertsDetailsActivity.this,RecyclerView.VERTICAL,false));
                                    //给列表指定适配器
                                    rv.setAdapter(adapter);
                                } else {
                                    for (int i = 0; i < hottestBean.getResult().size(); i++) {
                                        videoList.add(hottestBean.getResult().get(i));
                                    }
                                    adapter.setVideoList(videoList);
                                    adapter.notifyDataSetChanged();
                                }
                                // The click listener is set again after every page; it reads
                                // artistId, categoryId, artistName and pageIndex when the click
                                // happens, not when the page loads.
                                adapter.setOnVideoClickListener(new MixedFeedAdapter.OnVideoClickListener() {
                                    @Override
                                    public void onVideoClick(HottestBean.ResultBean videoBean, String name, String source, String voideId,
                                                             String playCategoryId, String playCategoryName, String playArtistId, String playArtistName,
                                                             String playRepertoryId, String playRepertoryName, String playVideoId, String playVideoTitle, String video_ad) {

                                        Intent intent = new Intent(SquareDancingFamousExpertsDetailsActivity.this, VideoActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("who", 4);
                                        bundle.putString("artist_id","" + artistId);
                                        bundle.putString("artist",artistName);
                                        bundle.putString("category_id",categoryId+"");
                                        bundle.putLong("duration", videoBean.getDuration());
                                        bundle.putString("url", AppConfig.baseUrl + "m=getXiQuVideoListByArtist");
                                        bundle.putString("name", name);
                                        bundle.putString("source1",source);
                                        bundle.putString("voideId",voideId);
                                        bundle.putString("Cover_url", videoBean.getCover_url());
                                        bundle.putInt("Play_count", videoBean.getPlay_count());
                                        // nextPage has already run for the last loaded page, so
                                        // this is the index of the next page to fetch; for
                                        // example, after only the first page has loaded it is 1.
                                        bundle.putInt("pageInfo", pageCounter.pageIndex);
                                        bundle.putString("playCategoryId",playCategoryId);
                                        bundle.putString("playCategoryName",playCategoryName);
                                        bundle.putString("playArtistId",playArtistId);
                                        bundle.putString("playArtistName",playArtistName);
                                        bundle.putString("playRepertoryId",playRepertoryId);
                                        bundle.putString("playRepertoryName",playRepertoryName);
                                        bundle.putString("playVideoId",playVideoId);
                                        bundle.putString("playVideoTitle",playVideoTitle);
                                        // The key is added only when video_ad is non-empty, so in
                                        // every other case it is absent from the extras.
                                        if (!TextUtils.isEmpty(video_ad))
                                            bundle.putString("video_ad",video_ad);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });

                                // Refresh and load-more are closed here, before any ad request, so
                                // the list is not held waiting for the ad.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();

                                // Pads adList with null slots until it is as long as videoList,
                                // so the two stay aligned before showAdList fills slots.
                                while (adList.size() < videoList.size()) {
                                    adList.add(null);
                                }

                                // Worked example: after a 10-video first page and a 10-video
                                // second page, adList has 20 entries and pageIndex is 2.
                                pageCounter.nextPage();

                                //判断是否隐藏广告
                                //判断穿山甲广告是否初始化
                                if (!AdConfigHelper.getConfig().isHide_all_ad() && AdSdkInitializer.getAdManager() != null) {
                                    //创建广告管理者
                                    final TTAdManager adManager = AdSdkInitializer.getAdManager();
                                    //创建单个广告栏
                                    TTAdNative adNative = adManager.createAdNative(SquareDancingFamousExpertsDetailsActivity.this);
                                    //创建广告布局
                                    AdSlot adSlot = new AdSlot.Builder()
                                            .setCodeId(AdConfigHelper.getConfig().getToutiao_list_feed_ad_id())
                                            //期望模板广告view的size,单位dp
                                            .setExpressViewAcceptedSize(AppSession.getInstance().getAdViewWidth(), 0)
                                            .setAdCount(1)//一次只加载一条广告
                                            .build();
                                    //加载广告
                                    adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                                        @Override
                                        public void onError(int i, String s) {
                                            if (rv != null) {
                                                refreshLayout.finishRefresh();
                                                refreshLayout.finishLoadMore();
                                            }
                                        }

                                        @Override
                                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                                            if (rv != null) {
                                                refreshLayout.finishRefresh();
                                                refreshLayout.finishLoadMore();
                                            }

                                            // A null or empty ad list leaves the null slots in
                                            // adList unchanged.
                                            if (list == null || list.isEmpty() || list.size() == 0) {
                                                return;
                                            } else if (list.size() == 0) {
                                                return;
                                            }
                                            showAdList(list);
                                        }
                                    });
                                } else {
                                    refreshLayout.finishLoadMore();
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                // An empty page marks the footer as having no more data and leaves
                                // pageIndex where it is.
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A response whose success flag is false is handled the same way as an
                            // empty page.
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or HTTP error only closes the refresh states; pageIndex is
                        // kept, so the next pull asks for the same page.
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Places ads at the even indexes of adList from 4 upward (4, 6, 8, …). The while loop skips
     * slots that are already filled to find the first free one, and the for loop stops once a slot
     * would be past the end of adList. Example: after a first page of 10 videos the first ad goes
     * to index 4. After a second page, with 20 entries, the scan finds 4 filled and puts the next
     * ad at 6. A list with fewer than 5 entries gets no ad.
     */
    private void showAdList(List<TTNativeExpressAd> ad) {
        int index = 0;
        while (4 + index < adList.size() && adList.get(4 + index) != null) {
            index += 2;
        }
        for (TTNativeExpressAd nativExpressAd : ad) {
            // 广告位超出列表长度时不再放置
            if (4 + index >= adList.size()) {
                break;
            }

            // Each call starts at the first empty slot from 4, so ads placed earlier are kept.
            adList.set(4 + index, nativExpressAd);
            index += 2;
            //设置广告监听器
            nativExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {
                    //点击了广告条
                }

                @Override
                public void onAdShow(View view, int i) {
                    //广告条显示了
                }

                @Override
                public void onRenderFail(View view, String s, int i) {
                    //渲染失败,回调
                }

                @Override
                public void onRenderSuccess(View view, float v, float v1) {

                }
            });

            // The interaction listener is attached before render, so its callbacks are in place
            // when rendering runs.
            nativExpressAd.render();
        }
        // The adapter holds this same adList, so a notify is enough to show the newly filled
        // slots.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Tapping the toolbar closes the screen.
     */
    @OnClick(R.id.toolbar)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * The page cursor read and changed by the refresh, load-more, success and click code; it has
     * no upper bound, and only reset sets it back to 0.
     */
    class PageCounter {

        int pageIndex = 0;

        boolean isFirstPage() {
            return pageIndex == 0;
        }

        void nextPage() {
            pageIndex = pageIndex + 1;
        }

        void reset() {
            pageIndex = 0;
        }
    }

}
