/*
 * Shows one category screen: an artist row, a repertoire row, a paged list of hottest videos and
 * one native ad slot. initViews reads the category id and the row flags from the intent extras and
 * starts an HTTP GET for each shown section. It also picks the ad network from the native_ad
 * preference, then builds the three RecyclerViews, whose click handlers open detail activities
 * with bundles built from the clicked item. Each response is parsed with Gson into the matching
 * adapter; refresh and load-more reload only the hottest list. The ad objects are kept in fields
 * so onDestroy can release them.
 */
package com.lg.sweetjujubeopera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import app.common.core.manager.AppSession;

import app.ads.AdConfigHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.adapter.ExpertAdapter;
import com.lg.sweetjujubeopera.adapter.HottestVideoAdapter2;
import com.lg.sweetjujubeopera.adapter.RepertoireAdapter2;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.FamousExpertsBean;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.bean.RepertoireBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AdSdkInitializer;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

import java.util.List;

public class NewHotDetailsActivity extends BaseActivity {

    @BindView(R.id.more1)
    LinearLayout more1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_listitem_express)
    FrameLayout ivListitemExpress;
    @BindView(R.id.list1)
    RecyclerView list1;
    /**
     * Holds the last intent built in onClick; each more click replaces it.
     */
    private Intent moreIntent;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.list3)
    RecyclerView list3;
    @BindView(R.id.box3)
    LinearLayout box3;
    /**
     * This id comes from the app's R. The binding class looks up the
     * same id, so the two must stay in step.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more2)
    LinearLayout more2;
    @BindView(R.id.box1)
    LinearLayout box1;
    @BindView(R.id.box2)
    LinearLayout box2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent by all three requests. It is 0 for the first load. Refresh sets it back to 0
     * and each load-more adds 1, and only loadHottestVideos is called again afterwards.
     */
    private int pageIndex = 0;
    /**
     * These adapters are assigned in initViews after the first requests are sent, and the response
     * callbacks read these fields, so the assignments must stay in initViews.
     */
    private ExpertAdapter famousAdapter;
    private RepertoireAdapter2 repertoireAdapter;
    private HottestVideoAdapter2 hottestAdapter;
    /**
     * The ad from the toutiao branch. It is set only when a load returns at least one ad, and kept
     * so onDestroy can destroy it.
     */
    private TTNativeExpressAd toutiaoAd;
    /**
     * The gdt ad view currently in ivListitemExpress. A newer load destroys it before replacing
     * it, and onDestroy destroys the last one.
     */
    private NativeExpressADView gdtAdView;
    /**
     * Taken from the extra "id" and sent as category_id by every request and both more buttons; it
     * stays null when the activity starts without extras.
     */
    String categoryId;

    @Override
    protected void initViews() {
        super.initViews();

        // No ad is requested when the config hides all ads. Otherwise any native_ad value other
        // than toutiao falls to loadGdtAd.
        if (!AdConfigHelper.getConfig().isHide_all_ad()){
            if (SPUtils.getInstance().getString("native_ad").equals("toutiao")) {
                loadToutiaoAd();
            } else  {
                loadGdtAd();
            }
        }

        Bundle mBundle = getIntent().getExtras();//获取intent里面的bundle对象
        // Without extras, categoryId stays null, both boxes keep their layout visibility and only
        // the hottest list is requested.
        if (mBundle != null) {
            categoryId = mBundle.getString("id");

            // Bundle.getInt returns 0 for a missing key, so a caller that omits show_repertory
            // hides the repertoire box and skips its request; any nonzero value shows and loads
            // it.
            if (mBundle.getInt("show_repertory") == 0) {
                box2.setVisibility(View.GONE);
            } else {
                box2.setVisibility(View.VISIBLE);
                loadRepertoires();
            }

            // The artist box follows the same rule: 0 or absent hides it, while show_artist=1
            // shows box1 and calls loadFamousExperts.
            if (mBundle.getInt("show_artist") == 0) {
                box1.setVisibility(View.GONE);
            } else {
                box1.setVisibility(View.VISIBLE);
                loadFamousExperts();
            }

            title.setText(mBundle.getString("name"));
        }

        // The hottest list is always requested while pageIndex is still 0, so its answer replaces
        // the rows.
        loadHottestVideos();


        //名家
        LinearLayoutManager layoutmanager1 = new LinearLayoutManager(getApplicationContext());
        layoutmanager1.setOrientation(LinearLayoutManager.HORIZONTAL);//设置RecyclerView 布局
        list1.setLayoutManager(layoutmanager1);//给RecyclerView 设置布局管理器

        // Here id and category_id travel to FamousExpertsDetailsActivity as ints, unlike the
        // string category_id the more buttons send.
        famousAdapter = new ExpertAdapter(getApplicationContext(), new ExpertAdapter.OnExpertClickListener() {
            @Override
            public void onExpertClicked(FamousExpertsBean.ResultBean item, int position) {
                Intent intent = new Intent(getApplicationContext(), FamousExpertsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("head", item.getIcon());
                bundle.putString("content", item.getDesp());
                bundle.putString("name", item.getName());
                bundle.putInt("id", item.getId());
                bundle.putInt("category_id", item.getCategory_id());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        list1.setAdapter(famousAdapter);

        //名段
        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(getApplicationContext());
        layoutmanager2.setOrientation(LinearLayoutManager.HORIZONTAL);//设置RecyclerView 布局
        list2.setLayoutManager(layoutmanager2);//给RecyclerView 设置布局管理器

        // Both extras come from the repertory id: repertory 12 sends id=12 and category_id="12".
        repertoireAdapter = new RepertoireAdapter2(getApplicationContext(), new RepertoireAdapter2.OnJumuClickListener() {
            @Override
            public void onItemClick(RepertoireBean.ResultBean item, int position) {
                Intent intent = new Intent(getApplicationContext(), NewRepertoireDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getRepertory_id());
                bundle.putString("category_id", "" + item.getRepertory_id());
                bundle.putString("name", item.getRepertory_name());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        list2.setAdapter(repertoireAdapter);

        //最热
        LinearLayoutManager layoutmanager3 = new LinearLayoutManager(getApplicationContext()) {
            // list3 reports that it cannot scroll vertically, so it never scrolls by itself;
            // further rows come only through the load-more listener below.
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滚动
            }
        };
        layoutmanager3.setOrientation(LinearLayoutManager.VERTICAL);//设置RecyclerView 布局
        list3.setLayoutManager(layoutmanager3);//给RecyclerView 设置布局管理器

        hottestAdapter = new HottestVideoAdapter2(getApplicationContext(), this, new HottestVideoAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(HottestBean.ResultBean item, String categoryId, boolean iscollection) {
                Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", item.getType());
                bundle.putString("name", item.getName());
                bundle.putLong("duration", item.getDuration());
                bundle.putInt("Play_count", item.getPlay_count());
                bundle.putString("Video_url", item.getVideo_url());
                bundle.putString("Cover_url", item.getCover_url());
                // duration is written a second time with the same value; a Bundle keeps one entry
                // per key, so this changes nothing.
                bundle.putLong("duration", item.getDuration());
                // This category_id is replaced two lines below because the last putString for a
                // key wins, so VideoActivity receives the item's own category id, not this
                // screen's.
                bundle.putString("category_id", NewHotDetailsActivity.this.categoryId);
                bundle.putString("tag", "首页");
                bundle.putString("category_id", "" + item.getCategory_id());

                bundle.putString("source1", item.getVideo_url());
                bundle.putString("voideId", String.valueOf(item.getId()));
                bundle.putString("playCategoryId", String.valueOf(item.getCategory_id()));
                bundle.putString("playCategoryName", item.getCategory_name());
                bundle.putString("playArtistId", String.valueOf(item.getArtist_id()));
                bundle.putString("playArtistName", item.getArtist_name());
                bundle.putString("playRepertoryId", String.valueOf(item.getRepertory_id()));
                bundle.putString("playRepertoryName", item.getRepertory_name());
                bundle.putString("playVideoId", String.valueOf(item.getId()));
                bundle.putString("playVideoTitle", item.getName());
                bundle.putString("playMode", item.getPlay_mode());
                // video_ad is put only when it is non-empty, so for items without one
                // VideoActivity finds no such key rather than an empty string.
                if (!TextUtils.isEmpty(item.getVideo_ad())) {
                    bundle.putString("video_ad", item.getVideo_ad());
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        list3.setAdapter(hottestAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getApplicationContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getApplicationContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, whose answer replaces the rows shown.
                pageIndex = 0;
                loadHottestVideos();
                // Ends the header animation after 1000 ms whether or not the request has answered;
                // the answer replaces the rows whenever it arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more asks for the next page, so after a refresh pageIndex goes 0, 1,
                // 2, and each page's answer is appended.
                pageIndex += 1;
                loadHottestVideos();
                // As with refresh, the footer stops after a fixed 1000 ms. An empty later page
                // then switches it to no-more-data from the response callback.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    /*****
     * 广点通原生模板广告
     */
    private void loadGdtAd() {

        // 广告位id
        String posId = AdConfigHelper.getConfig().getTencent_list_feed_ad_id();
        // 广告展示尺寸
        ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 创建广告对象
        NativeExpressAD nativeExpressAD = new NativeExpressAD(this, adSize, posId, new NativeExpressAD.NativeExpressADListener() {
            // Failures are ignored, so the container keeps the ad it already shows or stays empty.
            @Override
            public void onNoAD(AdError e) {}

            // Only the first view is used, since loadAD(1) asks for one. The previous view is
            // destroyed before the field is replaced so it is not left alive.
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // 如果有旧广告，释放旧的广告资源
                if (gdtAdView != null) {
                    gdtAdView.destroy();
                }
                // 广告内容通常展示在NativeExpressADView中，先渲染广告，然后获取广告View，并展示到app界面上
                gdtAdView = list.get(0);
                // 渲染广告：渲染开始后，开发者能从回调中接受到渲染成功或渲染失败的回调
                gdtAdView.render();
                // 将NativeExpressADView 添加到容器中

                if (ivListitemExpress.getChildCount() > 0) {
                    ivListitemExpress.removeAllViews();
                }

                // The view is added right after render() is called, without waiting for
                // onRenderSuccess.
                ivListitemExpress.addView(gdtAdView);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {}

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {}

            // Counts an exposure only when the ad has a positive eCPM. The count preference goes
            // up by one and the eCPM is added to a running total stored as a string. A stored
            // "150.0" plus an eCPM of 30 gives "180.0"; an empty stored value counts as 0, so a
            // first exposure of 30 stores "30.0".
            @Override
            public void onADExposure(NativeExpressADView ad) {
                if (ad != null && ad.getECPM() > 0) {
                    SPUtils.getInstance().put("sp_total_gm_count", SPUtils.getInstance().getInt("sp_total_gm_count", 0) + 1);
                    double total_money = 0;
                    String incomes = SPUtils.getInstance().getString("sp_total_gm_incomes", "");
                    if (TextUtils.isEmpty(incomes)) {
                        incomes = "0";
                    }

                    total_money = Double.valueOf(incomes).doubleValue() + Double.valueOf(ad.getECPM()).doubleValue();

                    SPUtils.getInstance().put("sp_total_gm_incomes", String.valueOf(total_money));

                    // Reports this exposure's eCPM together with the new total, read back from the
                    // preference just written.
                    AdConfigHelper.reportAdDisplay(NewHotDetailsActivity.this.getApplicationContext(), "gdt", "插屏广告", "" + ad.getECPM(), SPUtils.getInstance().getString("sp_total_gm_incomes", ""));
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {}

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {}

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {}
        });
        // 调用setVideoOption设置视频广告的自动播放模式
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // 加载广告
        nativeExpressAD.loadAD(1);
    }

    /*****
     * 获取穿山甲广告对象
     */
    private void loadToutiaoAd() {
        // Without an ad manager nothing is requested and the slot stays empty.
        if (AdSdkInitializer.getAdManager() != null) {
            String codeId = AdConfigHelper.getConfig().getToutiao_list_feed_ad_id();
            TTAdNative mTTAdNative = AdSdkInitializer.getAdManager().createAdNative(this);
            // Asks for one express ad whose width is the screen width minus 30, with a height of
            // 0.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)//广告位id
                    .setExpressViewAcceptedSize(AppSession.getInstance().getScreenWidth() - 30, 0) //期望个性化模板广告view的size,单位dp
                    .setAdCount(1) //请求广告数量为1条
                    .build();
            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                // Load errors are ignored, leaving the container unchanged.
                @Override
                public void onError(int code, String message) {}

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty result returns early, so toutiaoAd keeps any earlier value.
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    // The ad is stored before rendering so onDestroy can destroy it. The listener
                    // is attached before render() so the render outcome reaches onRenderSuccess.
                    toutiaoAd = ads.get(0);
                    bindToutiaoAd(toutiaoAd);
                    //调用render()方法开始渲染广告，结果通过回调返回
                    toutiaoAd.render();
                }
            });
        }
    }

    /*****
     * 渲染穿山甲广告
     * @param ad 广告对象
     */
    private void bindToutiaoAd(final TTNativeExpressAd ad) {
        // Only onRenderSuccess touches the screen, swapping the container's children for the
        // rendered view. Clicks, shows and render failures are ignored.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {}

            @Override
            public void onAdShow(View view, int type) {}

            @Override
            public void onRenderFail(View view, String msg, int code) {}

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                ivListitemExpress.removeAllViews();
                ivListitemExpress.addView(view);
            }
        });
        //dislike设置
        bindDislikeCallback(ad);
    }

    /*****
     * 设置不喜欢拒绝广告
     */
    private void bindDislikeCallback(TTNativeExpressAd ad) {
        // Choosing any dislike option empties the ad container. toutiaoAd stays set, so onDestroy
        // still destroys the ad; cancel and show do nothing.
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                ivListitemExpress.removeAllViews();
            }

            @Override
            public void onCancel() {}

            @Override
            public void onShow() {}
        });
    }

    /**
     * 名人
     */
    private void loadFamousExperts() {
        // Sends pageIndex, which is 0 when initViews calls this, and neither refresh nor load-more
        // calls it again. A successful non-empty list replaces the artist row, a successful empty
        // one clears it, and an unsuccessful answer leaves it as it is.
        OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuArtistListByCategory")
                .params("category_id", categoryId)
                .params("page", pageIndex)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(getApplicationContext()))
                .params("version", AppUtils.getAppVersion(getApplicationContext()))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String categoryId = NewHotDetailsActivity.this.categoryId;
                        FamousExpertsBean bean = new Gson().fromJson(response.body(), FamousExpertsBean.class);
                        if (bean.isSuccess()) {
                            List<FamousExpertsBean.ResultBean> list = bean.getResult();
                            if (list != null && list.size() > 0) {
                                famousAdapter.setItems(list);
                            } else {
                                famousAdapter.clearItems();
                            }
                        }
                    }
                });
    }

    /**
     * 最热
     */
    private void loadHottestVideos() {
        // Sends the current pageIndex. The first page replaces the rows and later pages are
        // appended. An empty later page ends loading more and keeps the rows; an unsuccessful
        // response changes nothing.
        final int requestPage = pageIndex;
        // The callback tests requestPage, not pageIndex, because a refresh or load-more can change
        // pageIndex before this answer arrives. A page-1 answer that lands after a refresh has
        // reset pageIndex to 0 is still appended rather than clearing the list.
        OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuVideoHotList")
                .params("category_id", categoryId)
                .params("page", pageIndex)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(getApplicationContext()))
                .params("version", AppUtils.getAppVersion(getApplicationContext()))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HottestBean bean = new Gson().fromJson(response.body(), HottestBean.class);
                        if (bean.isSuccess()) {
                            List<HottestBean.ResultBean> list = bean.getResult();
                            // A first page clears the list before the empty check. So a refresh
                            // answered with no rows leaves list3 empty, and an empty first page
                            // never marks no more data.
                            if (requestPage == 0) {
                                hottestAdapter.clear();
                            }
                            if (list != null && list.size() > 0) {
                                hottestAdapter.addItems(list);
                            } else if (requestPage > 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }

    /**
     * 段落
     */
    private void loadRepertoires() {
        // Uses the same pattern as loadFamousExperts: it is called only from initViews with page
        // 0. A non-empty success replaces the repertoire row, an empty success clears it, and any
        // other answer leaves it.
        OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuRepertoryListByCategory")
                .params("category_id", categoryId)
                .params("page", pageIndex)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(getApplicationContext()))
                .params("version", AppUtils.getAppVersion(getApplicationContext()))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        RepertoireBean bean = new Gson().fromJson(response.body(), RepertoireBean.class);
                        if (bean.isSuccess()) {
                            List<RepertoireBean.ResultBean> list = bean.getResult();
                            if (list != null && list.size() > 0) {
                                repertoireAdapter.setItems(list);
                            } else {
                                repertoireAdapter.clear();
                            }
                        }
                    }
                });
    }


    /**
     * This layout must contain every id the binding class looks up, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_hot_details;
    }

    /**
     * These are the same three ids the binding class gives click listeners. Both more buttons pass
     * categoryId as the category_id string extra, which is null if the activity had no extras.
     */
    @OnClick({R.id.iv_back, R.id.more1, R.id.more2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.more1:
                moreIntent = new Intent(getApplicationContext(), FamousListActivity.class);
                moreIntent.putExtra("category_id", categoryId);
                startActivity(moreIntent);
                break;
            case R.id.more2:
                moreIntent = new Intent(getApplicationContext(), RepertoiresListActivity.class);
                moreIntent.putExtra("category_id", categoryId);
                startActivity(moreIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click listeners through
        // NewHotDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are released here and their fields set to null; each null check covers
        // the branch that never loaded an ad.
        if (gdtAdView != null) {
            gdtAdView.destroy();
            gdtAdView = null;
        }
        if (toutiaoAd != null) {
            toutiaoAd.destroy();
            toutiaoAd = null;
        }
        super.onDestroy();
    }
}
