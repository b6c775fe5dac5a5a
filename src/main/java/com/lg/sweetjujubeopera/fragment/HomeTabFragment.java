/*
 * Builds one scrollable tab of the opera home screen: a grid of header items, optional artist and
 * repertoire sections, a marker row, then pages of videos, with native feed ads placed into the
 * list as they arrive. Arguments are read in onCreateView, onViewCreated sets up the grid, the
 * refresh layout, the item list and the starting page, and the first onResume calls
 * setupAdapter(false) to start a chain of requests. The tab named "全部" uses BeanAdapter and the
 * recommend endpoint; every other tab uses BeanOtherAdapter and goes through artists, then
 * repertoires, then hot videos, each step started from the previous request's callback. Each video
 * request ends by asking for an ad, and a loaded ad triggers insertAds. Pull-to-refresh rebuilds
 * the list from the saved page, and load-more moves to the next page.
 */
package com.lg.sweetjujubeopera.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ui.decor.SpacingItemDecoration;

import com.blankj.utilcode.util.SPUtils;
import com.lg.sweetjujubeopera.activity.VideoActivity;
import com.lg.sweetjujubeopera.adapter.BeanAdapter;
import com.lg.sweetjujubeopera.adapter.BeanOtherAdapter;
import com.lg.sweetjujubeopera.bean.Bean;
import com.lg.sweetjujubeopera.bean.FamousExpertsBean;
import com.lg.sweetjujubeopera.bean.HotBean;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.bean.RepertoireBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.MmkvManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class HomeTabFragment extends Fragment {
    private View rootView;
    /**
     * Tab description from the "info" argument; its name picks the adapter and endpoint, and its
     * id, show_artist and show_repertory flags shape the requests.
     */
    private HotBean.ResultBean tabInfo;
    private GridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private BeanAdapter adapter;
    private BeanOtherAdapter otherAdapter;
    /**
     * Page number sent with the next video request; load-more raises it, an empty later page
     * resets it to 0, and a failed load-more lowers it again.
     */
    private int page = 0;
    private SmartRefreshLayout refreshLayout;
    /**
     * Row list handed to the active adapter through setData; every load step appends to it and
     * then tells the adapter which range was inserted.
     */
    private ArrayList<Bean> items;
    /**
     * Page read from MmkvManager under the tab's name when the view is created; a refresh restarts
     * paging from this value rather than from 0.
     */
    private int savedPage = 0;
    /**
     * Optional header entries passed in through newInstance; only the "全部" tab turns them into
     * rows.
     */
    private ArrayList<HotBean.ResultBean> recommendHeaders;
    /**
     * Reset to false in onViewCreated so the first onResume after each view creation starts
     * loading once.
     */
    private boolean inited;

    /**
     * Holds loaded ad views until insertAds places them; it is recreated with each view, so ads
     * from an earlier view are dropped.
     */
    private LinkedBlockingQueue<NativeExpressADView> adQueue;
    private static final String TAG=HomeTabFragment.class.getSimpleName();

    /**
     * With refresh false the adapter is created, wired and attached; with refresh true the
     * existing one is cleared and reused, so a refresh must only come after the first onResume has
     * built it. Either way the tab's load chain starts again.
     */
    private void setupAdapter(final boolean refresh) {
        if (tabInfo.getName().equals("全部")) {
            if (refresh) {
                adapter.clearData();
            } else {

                // Only one of the two adapters is ever created for a given tab, which is what lets
                // insertAds and the span lookup tell the tabs apart by which adapter exists.
                adapter = new BeanAdapter(getContext());
                adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object object) {
                        // The clicked row's video is passed to VideoActivity together with the
                        // recommend endpoint and tab, so the player can page through the same
                        // list; "who" is 1 here and 2 for other tabs.
                        HottestBean.ResultBean voiceBean = (HottestBean.ResultBean) object;
                        Intent intent = new Intent(getContext(), VideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("who", 1);
                        bundle.putString("url", AppConfig.baseUrl + "m=recommendXiQuVideoList");
                        bundle.putString("tab", "戏曲综艺");
                        bundle.putString("category_id", tabInfo.getId());
                        bundle.putString("name", voiceBean.getName());
                        bundle.putString("source1", voiceBean.getVideo_url());
                        bundle.putString("voideId", String.valueOf(voiceBean.getId()));
                        bundle.putString("Cover_url", voiceBean.getCover_url());
                        bundle.putInt("Play_count", voiceBean.getPlay_count());
                        bundle.putInt("pageInfo", 1);
                        bundle.putString("playCategoryId", String.valueOf(voiceBean.getCategory_id()));
                        bundle.putString("playCategoryName", voiceBean.getCategory_name());
                        bundle.putString("playArtistId", String.valueOf(voiceBean.getArtist_id()));
                        bundle.putString("playArtistName", voiceBean.getArtist_name());
                        bundle.putString("playRepertoryId", String.valueOf(voiceBean.getRepertory_id()));
                        bundle.putString("playRepertoryName", voiceBean.getRepertory_name());
                        bundle.putString("playVideoId", String.valueOf(voiceBean.getId()));
                        bundle.putString("playVideoTitle", voiceBean.getName());
                        // The ad key is put only when present, so the player sees a missing key
                        // instead of an empty string.
                        if (!TextUtils.isEmpty(voiceBean.getVideo_ad())) {
                            bundle.putString("video_ad", voiceBean.getVideo_ad());
                        }
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                    }
                });
                // Category id and data must be set before setAdapter so the first layout already
                // sees the shared items list.
                adapter.setCategoryId(tabInfo.getId());
                adapter.setData(items);
                recyclerView.setAdapter(adapter);
            }

            // Runs on both first load and refresh, so headers and the marker are appended again
            // after each clear.
            addRecommendsThenLoad();
        } else {
            if (refresh) {
                otherAdapter.clearData();
            } else {
                // Same wiring as the "全部" branch, but clicks point the player at the hot-list
                // endpoint and carry no tab value.
                otherAdapter = new BeanOtherAdapter(getContext());
                otherAdapter.setOnItemClickListener(new BeanOtherAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object object) {
                        HottestBean.ResultBean voiceBean = (HottestBean.ResultBean) object;
                        Intent intent = new Intent(getContext(), VideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("who", 2);
                        bundle.putString("url", AppConfig.baseUrl + "m=getXiQuVideoHotList");
                        bundle.putString("category_id", tabInfo.getId());
                        bundle.putString("name", voiceBean.getName());
                        bundle.putString("source1", voiceBean.getVideo_url());
                        bundle.putString("voideId", String.valueOf(voiceBean.getId()));
                        bundle.putString("Cover_url", voiceBean.getCover_url());
                        bundle.putInt("Play_count", voiceBean.getPlay_count());
                        bundle.putInt("pageInfo", 1);
                        bundle.putString("playCategoryId", String.valueOf(voiceBean.getCategory_id()));
                        bundle.putString("playCategoryName", voiceBean.getCategory_name());
                        bundle.putString("playArtistId", String.valueOf(voiceBean.getArtist_id()));
                        bundle.putString("playArtistName", voiceBean.getArtist_name());
                        bundle.putString("playRepertoryId", String.valueOf(voiceBean.getRepertory_id()));
                        bundle.putString("playRepertoryName", voiceBean.getRepertory_name());
                        bundle.putString("playVideoId", String.valueOf(voiceBean.getId()));
                        bundle.putString("playVideoTitle", voiceBean.getName());
                        if (!TextUtils.isEmpty(voiceBean.getVideo_ad())) {
                            bundle.putString("video_ad", voiceBean.getVideo_ad());
                        }
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                    }
                });
                otherAdapter.setCategoryId(tabInfo.getId());
                otherAdapter.setData(items);
                recyclerView.setAdapter(otherAdapter);
            }
            // Starts the artists, then repertoires, then hot videos chain; the marker row is only
            // added once the repertoire step has finished.
            loadArtists();
        }
    }

    // The first ad goes three items after the type-6 marker, then one every 13 items.
    private void insertAds() {
        // Stays -1 until a type-6 marker row is found; with no marker there is no anchor and
        // nothing is inserted.
        int nearestPosition = -1;
        if (adapter != null && adapter.getData().size() > 0) {

            // When the config hides all ads, queued ads are left in the queue and nothing is
            // placed.
            if (app.ads.AdConfigHelper.getConfig().isHide_all_ad()) {
                return;
            }
            List<Bean> datas = adapter.getData();
            if (adQueue != null && adQueue.size() > 0) {
                // Starting at -1 and reading i + 1 scans every index from 0 to the last, stopping
                // at the first type-6 row.
                for (int i = -1; i < datas.size() - 1; i++) {
                    if (datas.get(i + 1).getType() == 6) {
                        nearestPosition = i + 1;
                        break;
                    }
                }
                if (nearestPosition < 0) {
                    return;
                }
                // Example: a marker at index 7 makes 10 the first slot; a list of 10 or fewer rows
                // ends here with no ad placed.
                int position = nearestPosition + 3;
                if (position >= adapter.getData().size()) {
                    return;
                }

                // The counter only tells the first slot apart from later ones; the loop ends when
                // a slot passes the end of the list or the queue runs dry.
                for (int i = 0; ; i++) {
                    if (i == 0) {
                        // A slot already holding a type-10 ad or a type-11 row is skipped, so a
                        // later call after another ad loads passes over ads placed earlier instead
                        // of stacking them.
                        if (adapter.getData().get(position).getType() == 10 || adapter.getData().get(position).getType() == 11) {
                            continue;
                        }
                    } else {
                        // Slots are 13 apart counted in the list as it now stands, inserted ads
                        // included. Example with 40 rows and a marker at 7: ads go in at 10, 23
                        // and 36, and the next slot, 49, is past the 43 rows, so the loop stops.
                        position += 13;
                        if (position >= adapter.getData().size()) {
                            break;
                        }

                        if (adapter.getData().get(position).getType() == 10 || adapter.getData().get(position).getType() == 11) {
                            continue;
                        }
                    }
                    DebugLogger.info(TAG, "insert gdt ad at position: " + position);

                    // When the queue is empty another single ad is requested; its onADLoaded calls
                    // insertAds again, which skips the filled slots and fills the next one.
                    NativeExpressADView ad = adQueue.poll();
                    if (ad == null) {
                        loadAdIfEnabled();
                        break;
                    }

                    // The ad is stored as a type-10 row and the adapter is told about that one
                    // position so later rows shift down.
                    adapter.getData().add(position, new Bean(10, ad));
                    adapter.notifyItemInserted(position);
                }
            }
        } else if (otherAdapter != null && otherAdapter.getData().size() > 0) {
            if (app.ads.AdConfigHelper.getConfig().isHide_all_ad()) {
                return;
            }
            List<Bean> datas = otherAdapter.getData();
            if (adQueue != null && adQueue.size() > 0) {
                for (int i = -1; i < datas.size() - 1; i++) {
                    if (datas.get(i + 1).getType() == 6) {
                        nearestPosition = i + 1;
                        break;
                    }
                }
                if (nearestPosition < 0) {
                    return;
                }
                int position = nearestPosition + 3;
                if (position >= otherAdapter.getData().size()) {
                    return;
                }

                for (int i = 0; ; i++) {
                    if (i == 0 ){
                        if (otherAdapter.getData().get(position).getType() == 10
                                || otherAdapter.getData().get(position).getType() == 11) {
                            continue;
                        }
                    } else {
                        position += 13;
                        if (position >= otherAdapter.getData().size()) {
                            break;
                        }

                        if (otherAdapter.getData().get(position).getType() == 10
                                || otherAdapter.getData().get(position).getType() == 11) {
                            continue;
                        }
                    }
                    DebugLogger.info(TAG, "insert gdt ad at position: " + position);
                    NativeExpressADView ad = adQueue.poll();
                    if (ad == null) {
                        loadAdIfEnabled();
                        break;
                    }

                    otherAdapter.getData().add(position, new Bean(10, ad));
                    otherAdapter.notifyItemInserted(position);
                }
            }
        }
    }

    /**
     * Single gate used after every video page and whenever insertAds runs out of queued ads.
     */
    private void loadAdIfEnabled() {
        if (app.ads.AdConfigHelper.getConfig().isHide_all_ad()) {
            return;
        }

        loadGdtAd();
    }

    private void loadGdtAd() {
        // The Tencent list-feed ad id comes from the remote ad config; ads are full width with
        // height set by their content.
        String appId = app.ads.AdConfigHelper.getConfig().getTencent_list_feed_ad_id();
        NativeExpressAD nativeExpressAD = new NativeExpressAD(getContext(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), appId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Counts loaded batches, not single ads, in shared preferences.
                SPUtils.getInstance().put("sp_total_ad_show_count", SPUtils.getInstance().getInt("sp_total_ad_show_count", 0)+1);

                // New ads join the queue first so the insertAds call can take them straight away.
                adQueue.addAll(list);
                insertAds();
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                // Only views with a positive eCPM are counted and added to the stored income
                // total.
                if (nativeExpressADView.getECPM() > 0){
                    SPUtils.getInstance().put("sp_total_gm_count", SPUtils.getInstance().getInt("sp_total_gm_count", 0)+1);
                    String total_gm_income = SPUtils.getInstance().getString("sp_total_gm_incomes", "");
                    if (TextUtils.isEmpty(total_gm_income)) {
                        total_gm_income = "0";
                    }
                    // The running total is stored as a string; example: a stored "12.0" plus an
                    // eCPM of 30 is saved as "42.0". An empty or missing value counts as 0.
                    SPUtils.getInstance().put("sp_total_gm_incomes", String.valueOf(Double.valueOf(total_gm_income) + Double.valueOf(nativeExpressADView.getECPM())));
                    // The display report carries this ad's eCPM and the new stored total.
                    app.ads.AdConfigHelper.reportAdDisplay(getContext(),"gdt", "信息流广告", nativeExpressADView.getECPM()+"", SPUtils.getInstance().getString("sp_total_gm_incomes", ""));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                // Exposure adds to the same count and total as a successful render, under the same
                // positive-eCPM check.
                if (nativeExpressADView != null && nativeExpressADView.getECPM() > 0){
                    SPUtils.getInstance().put("sp_total_gm_count", SPUtils.getInstance().getInt("sp_total_gm_count", 0)+1);
                    String total_gm_income = SPUtils.getInstance().getString("sp_total_gm_incomes", "");
                    if (TextUtils.isEmpty(total_gm_income)) {
                        total_gm_income = "0";
                    }
                    SPUtils.getInstance().put("sp_total_gm_incomes", String.valueOf(Double.valueOf(total_gm_income) + Double.valueOf(nativeExpressADView.getECPM())));
                    app.ads.AdConfigHelper.reportAdDisplay(rootView.getContext(),"gdt", "信息流广告", nativeExpressADView.getECPM()+"", SPUtils.getInstance().getString("sp_total_gm_incomes", ""));
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }


            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }
        });

        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build()); // 设置视频参数

        // Requests one ad per call, so a full list fills over several load and insert rounds.
        nativeExpressAD.loadAD(1);
    }

    /**
     * Used by load-more and by the empty-page reset to pick the endpoint that matches the tab.
     */
    private void loadVideos() {
        if (tabInfo.getName().equals("全部")) {
            loadRecommendVideos();
        } else {
            loadHotVideos();
        }
    }

    /**
     * Artists are fetched only when the tab's show_artist flag is 1; otherwise the chain goes
     * straight to repertoires.
     */
    private void loadArtists() {
        if (tabInfo.getShow_artist() == 1) {
            GetRequest request = OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuArtistListByCategory")
                    .params("category_id", tabInfo.getId());
            request.params(AppConfig.getCommonParams())
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            String json = response.body();
                            Gson gson = new Gson();
                            FamousExpertsBean data = gson.fromJson(json, FamousExpertsBean.class);
                            // Rows are appended at the end, so the list size before adding is
                            // where the inserted range starts.
                            int oldCount = items.size();
                            int addCount = 0;
                            // On success with a non-empty result, a type-4 row is appended
                            // followed by one type-5 row holding the whole artist list; otherwise
                            // nothing is added and the notify call covers a range of 0.
                            if (data.isSuccess() && data.getResult().size() > 0) {
                                items.add(new Bean(4, new Object()));
                                items.add(new Bean(5, data.getResult()));
                                addCount = 2;
                            }

                            otherAdapter.notifyItemRangeInserted(oldCount, addCount);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            loadRepertoires();
                        }
                    });
        } else {
            loadRepertoires();
        }
    }

    /**
     * Tab info and header list travel as Serializable arguments, so they survive the fragment
     * being recreated from its saved arguments.
     */
    public static HomeTabFragment newInstance(HotBean.ResultBean info, ArrayList<HotBean.ResultBean> recommendHeaders) {
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        args.putSerializable("recommendHeaders", recommendHeaders);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Appends the header rows and the type-6 marker, then starts the first recommend page; header
     * rows therefore always sit above the videos.
     */
    private void addRecommendsThenLoad() {
        {
            int addCount = 0;
            int oldSize = items.size();
            // Example: 4 headers append 4 type-1 rows plus a "更多" entry with id "0", so 5 rows are
            // reported from the old size; with no headers, neither the headers nor the extra entry
            // are added.
            if (recommendHeaders != null && recommendHeaders.size() > 0) {
                for (int i = 0; i < recommendHeaders.size(); i++) {
                    items.add(new Bean(1, recommendHeaders.get(i)));
                }

                items.add(new Bean(1, new HotBean.ResultBean("更多", "0", "", 0, 0, 0)));
                addCount = recommendHeaders.size() + 1;
            }

            // A count of 0 is reported when there were no headers, leaving the adapter unchanged.
            adapter.notifyItemRangeInserted(oldSize, addCount);

            // The marker is appended and notified on its own, before the videos load.
            items.add(new Bean(6, new Object()));
            adapter.notifyItemInserted(items.size() - 1);
            loadRecommendVideos();
        }
    }

    /**
     * A failed video page stops both spinners; a failed load-more leaves page where it was, so
     * the next try asks again.
     */
    private void onVideoPageFailed() {
        // isLoading is true only for a load-more, so a failed pull-to-refresh keeps its page
        // value.
        if (refreshLayout.isLoading() && page > 0) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * The device id, a fixed tab value and the current page are sent along with the common
     * parameters from AppConfig.
     */
    private void loadRecommendVideos() {
        DebugLogger.info(TAG, "tab:" + tabInfo.getName() + "----page:" + page);
        GetRequest request = OkGo.<String>get(AppConfig.baseUrl + "m=recommendXiQuVideoList")
                .params("device", DeviceConfig.getDeviceId(getContext()))
                .params("tab", "戏曲综艺")
                .params("page", page);
        request.params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        DebugLogger.info(TAG, json);
                        Gson gson = new Gson();
                        HottestBean data = gson.fromJson(json, HottestBean.class);
                        // Rows are only ever appended here, so the insert range starts at the old
                        // size.
                        int oldCount = items.size();
                        int addCount = 0;
                        // A response that does not report success turns off load-more and adds
                        // nothing, which stops paging until a refresh turns it back on.
                        if (data.isSuccess()) {
                            if (data.getResult().size() > 0) {
                                for (int i = 0; i < data.getResult().size(); i++) {
                                    items.add(new Bean(8, data.getResult().get(i)));
                                }


                                // The type-6 marker before these videos was notified when added.
                                addCount = data.getResult().size();
                            } else if (page > 0) {
                                // An empty page past the first wraps back to the first page and
                                // loads again, so paging cycles; an empty first page ends there.
                                page = 0;
                                // The new request for page 0 is asynchronous, so this callback
                                // keeps running and stores page 1 for the tab.
                                loadVideos();
                            }

                            // On any successful response both spinners stop and load-more is
                            // turned back on.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(true);
                            // Stores the next page to fetch under the tab's name; example: after
                            // page 2 loads, 3 is saved and is where the next view creation and
                            // refreshes start.
                            MmkvManager.put(tabInfo.getName(), page+1);

                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        }

                        // Example: 20 new videos appended to a 6-row list report positions 6 to
                        // 25.
                        adapter.notifyItemRangeInserted(oldCount, addCount);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        onVideoPageFailed();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so every video request ends with an ad
                        // request unless ads are hidden.
                        loadAdIfEnabled();
                    }
                });
    }

    /**
     * Repertoires are fetched only when show_repertory is 1; both branches end by appending the
     * marker and loading hot videos.
     */
    private void loadRepertoires() {
        if (tabInfo.getShow_repertory() == 1) {
            GetRequest request = OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuRepertoryListByCategory")
                    .params("category_id", tabInfo.getId());
            request.params(AppConfig.getCommonParams())
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            String json = response.body();
                            Gson gson = new Gson();
                            RepertoireBean report = gson.fromJson(json, RepertoireBean.class);
                            int oldCount = items.size();
                            int addCount = 0;
                            // Same pattern as artists: a type-2 row then one type-3 row holding
                            // the whole repertoire list, or nothing.
                            if (report.isSuccess() && report.getResult().size() > 0) {
                                items.add(new Bean(2, new Object()));
                                items.add(new Bean(3, report.getResult()));
                                addCount = 2;
                            }

                            otherAdapter.notifyItemRangeInserted(oldCount, addCount);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // The marker is appended in onFinish so it follows any artist and
                            // repertoire rows even when this request fails.
                            items.add(new Bean(6, new Object()));
                            otherAdapter.notifyItemInserted(items.size() - 1);
                            loadHotVideos();
                        }
                    });
        } else {
            // Without repertoires the marker goes right after the artist rows, or after nothing,
            // and paging starts.
            items.add(new Bean(6, new Object()));
            otherAdapter.notifyItemInserted(items.size() - 1);
            loadHotVideos();
        }
    }

    /**
     * Hot videos for the tab's category are paged by the shared page counter and go to
     * otherAdapter.
     */
    private void loadHotVideos() {
        DebugLogger.info(TAG, "tab:" + tabInfo.getName() + "----page:" + page);
        GetRequest request = OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuVideoHotList")
                .params("category_id", tabInfo.getId())
                .params("page", page);
        request.params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        DebugLogger.info(TAG, json);
                        Gson gson = new Gson();
                        HottestBean data = gson.fromJson(json, HottestBean.class);
                        int oldCount = items.size();
                        int addCount = 0;
                        if (data.isSuccess()) {
                            if (data.getResult().size() > 0) {
                                for (int i = 0; i < data.getResult().size(); i++) {
                                    // Each video becomes a type-8 row, which the non-"全部" grid
                                    // sizes at half a row.
                                    items.add(new Bean(8, data.getResult().get(i)));
                                }

                                addCount = data.getResult().size();

                            } else if (page > 0) {
                                // An empty later page wraps paging back to 0 and loads again; an
                                // empty first page just stops.
                                page = 0;
                                loadVideos();
                            }

                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(true);
                            // The same per-tab next-page value as the recommend path is saved
                            // here.
                            MmkvManager.put(tabInfo.getName(), page+1);

                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        }

                        // Uses the size taken before appending, so only the new video rows are
                        // reported.
                        otherAdapter.notifyItemRangeInserted(oldCount, addCount);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        onVideoPageFailed();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The ad request runs whether the page succeeded or failed.
                        loadAdIfEnabled();
                    }
                });
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reading "info" assumes the fragment was created through newInstance; the header list is
        // optional.
        tabInfo = (HotBean.ResultBean) this.getArguments().getSerializable("info");
        if (this.getArguments().containsKey("recommendHeaders")) {
            recommendHeaders = (ArrayList<HotBean.ResultBean>) this.getArguments().getSerializable("recommendHeaders");
        }

        rootView = inflater.inflate(R.layout.fragment_home_opera_item_layout, container, false);

        // Both views are kept in fields because onViewCreated and every loader use them.
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.listview);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogger.info(TAG, "onResume---->tabName:" + tabInfo.getName() + "----inited:" + inited);
        // Loading starts on the first resume after each view creation; later resumes keep the list as it is.
        if (!inited) {
            inited = true;
            setupAdapter(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Header and footer are set before any load so both spinners can be finished from the
        // request callbacks.
        refreshLayout.setRefreshHeader(new ClassicsHeader(view.getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(view.getContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        // The "全部" tab uses 60 columns and others 12, so the span sizes below divide a row into
        // different fractions.
        if (tabInfo.getName().equals("全部")) {
            layoutManager = new GridLayoutManager(rootView.getContext(), 60);
        } else {
            layoutManager = new GridLayoutManager(rootView.getContext(), 12);
        }

        // Each span lookup also sends a content-exposure analytics event with the tab's name, id
        // and the user's level.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                Map<String,Object> viewData=new HashMap<>();
                viewData.put("Um_Key_VideoName", tabInfo.getName() );
                viewData.put("Um_Key_VideoID", tabInfo.getId());

                viewData.put("Um_Key_ExposureChannel", "");
                viewData.put("Um_Key_ExposureLocation", "戏曲红歌顶部Tab");
                viewData.put("Um_Key_UserLevel", app.shared.core.manager.UserManager.getInstance().getUserLevel());
                MobclickAgent.onEventObject(getContext(), "Um_Event_ContentExposure",viewData);

                // On a 60-column row, view type 1 takes 12 (five per row), 3 takes 20 (three), 5
                // takes 15 (four), 8 takes 30 (two), and any other view type, marker and ads
                // included, fills the row.
                if (tabInfo.getName().equals("全部")) {
                    switch (adapter.getItemViewType(position)) {
                        case 1:
                            return 12;
                        case 3:
                            return 20;

                        case 5:
                            return 15;

                        case 8:
                            return 30;
                        default:
                            return 60;
                    }
                } else {
                    // On a 12-column row, view type 1 takes 3 (four per row), 8 takes 6 (two per
                    // row), and every other view type takes the full width.
                    switch (otherAdapter.getItemViewType(position)) {
                        case 1:
                            return 3;
                        case 8:
                            return 6;
                        default:
                            return 12;
                    }
                }

            }
        });


        recyclerView.setLayoutManager(layoutManager);
        // Spacing values are converted from dp to pixels with the current context before being
        // given to the decoration.
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, com.lg.sweetjujubeopera.utlis.AppUtils.dpToPx(getContext(), 15.0F), com.lg.sweetjujubeopera.utlis.AppUtils.dpToPx(getContext(), 5.0F),
                com.lg.sweetjujubeopera.utlis.AppUtils.dpToPx(getContext(), 15.0F), com.lg.sweetjujubeopera.utlis.AppUtils.dpToPx(getContext(), 0.0F), com.lg.sweetjujubeopera.utlis.AppUtils.dpToPx(getContext(), 15.0F), 0));
        // A fresh list and a cleared inited flag mean a recreated view loads from scratch on its
        // next resume.
        items = new ArrayList<>();
        inited = false;
        // The saved next page for this tab becomes both the restart point for refreshes and the
        // current page.
        savedPage = MmkvManager.getInteger(tabInfo.getName());
        page = savedPage;
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to the saved starting page rather than 0, then clears and
                // rebuilds the whole list.
                page = savedPage;

                setupAdapter(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; if that request fails, onVideoPageFailed lowers it
                // again.
                page++;
                loadVideos();
            }
        });

        SPUtils.getInstance().getString("native_ad");
        // The queue must exist before any video request finishes, because the ad callback adds to
        // it and insertAds reads it.
        adQueue = new LinkedBlockingQueue<>();
        new LinkedBlockingQueue<>();
    }
}
