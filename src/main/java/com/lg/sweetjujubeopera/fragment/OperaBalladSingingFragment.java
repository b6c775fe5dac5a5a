/*
 * Shows one category of opera audio as a two-column paged list and mixes native feed ads into it.
 * Pulling down resets to page 1 and pulling up asks for the next page through loadRepertory, whose
 * success appends the items and calls loadAds. loadAds picks one ad source from the stored
 * "native_ad" preference. Each loaded ad lands in a pending queue, and insertAds moves it into the
 * adapter's list at fixed slots, asking for another ad whenever the queue runs out while slots
 * remain. page, the two queues and the adapter's list are shared by these callbacks.
 */
package com.lg.sweetjujubeopera.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfigHelper;
import app.common.core.manager.AppSession;
import app.shared.core.manager.UserManager;
import com.google.gson.Gson;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.adapter.OperaBalladSingingNewAdapter;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.AudioRepertoryListBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AdSdkInitializer;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsator.xiqu.R;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OperaBalladSingingFragment extends BaseFragment {

    private static final String TAG = OperaBalladSingingFragment.class.getSimpleName();

    @BindView(R.id.magic_opera_ballad_singing)
    MagicIndicator magicOperaBalladSinging;
    @BindView(R.id.rv_opera_ballad_singing)
    RecyclerView rvOperaBalladSinging;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Its item list is changed in place by insertAds, so it holds both content beans and ad views.
     */
    private OperaBalladSingingNewAdapter adapter;
    private AudioRepertoryListBean listBean;
    /**
     * Filled once in initView from the current user and left empty otherwise, so a sign-in after
     * the fragment is built does not change the user_id sent.
     */
    private String userId = "";
    /**
     * 1-based page of the last request; it is incremented before a load-more and stepped back when
     * that request fails, so the next pull retries the same page.
     */
    private int page = 1;

    /**
     * Both queues are created in initView; ads wait here between loading and insertAds.
     */
    private LinkedBlockingQueue<TTNativeExpressAd> pendingToutiaoAds;
    private LinkedBlockingQueue<NativeExpressADView> pendingGdtAds;

    /**
     * The first ad goes at list index 4, then one after every adInterval content items; with 4 and
     * 4 the slots are 4, 9, 14 and so on.
     */
    private int firstAdPosition = 4;
    private int adInterval = 4;

    private String category = "精选";

    /**
     * Loads one page for the category; page 1 replaces the list and later pages append to it. A
     * reply whose success flag is false, or a network error, finishes the refresh and load-more
     * indicators as failed.
     */
    private void loadRepertory(String category) {
        OkGo.<String>get(AppConfig.baseUrl + "m=getAudioRepertoryList")
                .params("category", category)
                .params("page", page)
                .params("user_id", userId)
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        listBean = new Gson().fromJson(response.body(), AudioRepertoryListBean.class);
                        if (listBean.isSuccess()) {
                            if(page == 1) {
                                adapter.clearItems();
                            }
                            adapter.appendItems(listBean.getResult());
                            adapter.notifyDataSetChanged();
                            // loadAds runs after each successful page, so new slots created by
                            // appended items get ads.
                            loadAds();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        } else {
                            // A failed later page rolls page back by one so the next pull asks for
                            // it again; page 1 is never decremented.
                            if (page > 1) {
                                page--;
                            }
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * Passes the category in the arguments bundle; initView reads it back and falls back to the
     * default category when it is absent.
     */
    public static OperaBalladSingingFragment newInstance(String category) {
        OperaBalladSingingFragment operaBalladFragment = new OperaBalladSingingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        operaBalladFragment.setArguments(bundle);
        return operaBalladFragment;
    }

    /**
     * Fills slots from pendingGdtAds first, and uses pendingToutiaoAds only when that queue is
     * empty or there is no adapter yet.
     */
    private void insertAds() {
        if(pendingGdtAds != null && pendingGdtAds.size() > 0) {
            if(adapter != null) {
                List array = adapter.getItems();

                int index = 0;
                while (true) {
                    // Index 0 gives firstAdPosition, and each further index adds adInterval + 1,
                    // the extra one being the ad itself; with 4 and 4, once an ad sits at 4, items
                    // 5 to 8 are content and the next ad goes to 9.
                    int position = firstAdPosition + (adInterval + 1) * index;
                    // Once the next slot lies past the end of the list the method returns without
                    // asking for another ad, so the chain of loads stops until more items are
                    // appended.
                    if (position >= array.size()) {
                        return;
                    }
                    // After an insert the index is not advanced: the next pass finds the new ad at
                    // the same position and only then moves on. Example: one queued ad and 12
                    // items; slot 4 gets the ad, slot 9 then holds content with the queue empty,
                    // so the loop breaks.
                    if (!(array.get(position) instanceof NativeExpressADView)) {
                        // 目标位置不是广告，插入
                        if(pendingGdtAds.size() <= 0) {
                            break;
                        } else {
                            array.add(position, pendingGdtAds.poll());
                            adapter.notifyDataSetChanged();
                            DebugLogger.info(TAG, "insert ad position:" + position);
                        }
                    } else {
                        // 目标位置是广告，跳过
                        index++;
                    }
                }

                // Reached only when slots remain but the queue is empty; a new ad is requested,
                // and its load callback calls insertAds again, so slots fill one per round trip.
                loadAds();
                return;
            }
        }
        // The same placement rules apply to this queue, but each insert is reported with
        // notifyItemInserted rather than a full refresh.
        if (pendingToutiaoAds != null && pendingToutiaoAds.size() > 0) {
            if (adapter != null) {
                List array = adapter.getItems();

                int index = 0;
                while (true) {
                    int position = firstAdPosition + (adInterval + 1) * index;
                    if (position >= array.size()) {
                        return;
                    }
                    if (!(array.get(position) instanceof TTNativeExpressAd)) {
                        if (pendingToutiaoAds.size() <= 0) {
                            break;
                        } else {
                            array.add(position, pendingToutiaoAds.poll());
                            adapter.notifyItemInserted(position);

                            DebugLogger.info(TAG, "insert ad position:" + position);
                        }
                    } else {
                        index++;
                    }
                }

                loadAds();
            }
        }
    }

    /**
     * Nothing is requested when config hides all ads; a stored "native_ad" value of "toutiao"
     * selects the TTAdNative path, and any other value selects NativeExpressAD.
     */
    private void loadAds() {
        if(!AdConfigHelper.getConfig().isHide_all_ad()) {
            String nativeAd = SPUtils.getInstance().getString("native_ad");
            if (nativeAd.equals("toutiao")) {
                loadToutiaoAd();
            } else {
                loadGdtAd();
            }
        }
    }

    /**
     * Requests one ad per call and never reuses queued ads; onADLoaded bumps the shared show
     * counter, queues the views and runs insertAds, while no-ad and render failures are ignored.
     */
    private void loadGdtAd() {
        String id = AdConfigHelper.getConfig().getTencent_list_feed_ad_id();
        NativeExpressAD nativeExpressAD = new NativeExpressAD(getContext(), new ADSize(-1, -2), id, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // 没有获取到广告
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                int count = SPUtils.getInstance().getInt("sp_total_ad_show_count", 0);
                SPUtils.getInstance().put("sp_total_ad_show_count", count + 1);
                pendingGdtAds.addAll(list);
                insertAds();
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // 模板广告渲染失败
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                // 模板广告渲染成功
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                // Only exposures with a positive eCPM are counted: the count goes up and the eCPM
                // is added to a running total stored as a string. Example: a stored "12.5" and an
                // eCPM of 3 give "15.5", and an empty store starts from "0". The new total is
                // reported along with this eCPM.
                if(nativeExpressADView.getECPM() > 0) {
                    int count = SPUtils.getInstance().getInt("sp_total_gm_count", 0);
                    SPUtils.getInstance().put("sp_total_gm_count", count + 1);
                    String incomes = SPUtils.getInstance().getString("sp_total_gm_incomes", "");
                    if(TextUtils.isEmpty(incomes)) {
                        incomes = "0";
                    }
                    double dd = Double.valueOf(incomes).doubleValue() + Double.valueOf(nativeExpressADView.getECPM()).doubleValue();
                    incomes = String.valueOf(dd);
                    SPUtils.getInstance().put("sp_total_gm_incomes", incomes);

                    AdConfigHelper.reportAdDisplay(getContext(), "gdt", "信息流广告",
                            nativeExpressADView.getECPM() + "", SPUtils.getInstance().getString("sp_total_gm_incomes", ""));
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                // 广告被点击
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // 广告被关闭
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                // 广告离开应用
            }
        });
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAD.setVideoOption(videoOption);

        int adCount = 1;
        nativeExpressAD.loadAD(adCount);
    }

    private void loadToutiaoAd() {
        // Queued ads are placed before any new request; otherwise one ad is requested, but only
        // when the ad manager exists, and nothing happens when it does not.
        if(pendingToutiaoAds.size() > 0) {
            insertAds();
        } else {
            if (AdSdkInitializer.getAdManager() != null) {
                TTAdNative mTTAdNative = AdSdkInitializer.getAdManager().createAdNative(getContext());
                float adWidth = AppSession.getInstance().getScreenWidth() - 10;
                mTTAdNative.loadNativeExpressAd(new AdSlot.Builder()
                                .setCodeId(AdConfigHelper.getConfig().getToutiao_list_feed_ad_id())
                                .setExpressViewAcceptedSize(adWidth, 0)
                                .setAdCount(1)
                                .build(),
                        new TTAdNative.NativeExpressAdListener() {

                            @Override
                            public void onError(int i, String s) {
                                DebugLogger.info(TAG, "load tt ads error:" + s);
                                if (rvOperaBalladSinging != null) {
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                                // Each returned ad is queued and has render() called before
                                // insertAds places it; a null or empty list is only logged.
                                if (list != null && list.size() > 0) {
                                    int totalShowCount = SPUtils.getInstance().getInt("sp_total_ad_show_count", 0);
                                    SPUtils.getInstance().put("sp_total_ad_show_count", totalShowCount + 1);

                                    DebugLogger.info(TAG, "load tt ads size " + list.size());
                                    pendingToutiaoAds.addAll(list);
                                    for (int i = 0; i < list.size(); i++) {
                                        TTNativeExpressAd ad = list.get(i);
                                        ad.render();
                                    }
                                    insertAds();
                                } else {
                                    DebugLogger.info(TAG, "load tt ads size 0");
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void initView() {
        // The arguments bundle must be set, as newInstance does; a missing "category" key falls
        // back to the default.
        category = getArguments().getString("category", "精选");

        pendingGdtAds = new LinkedBlockingQueue<>();
        pendingToutiaoAds = new LinkedBlockingQueue<>();

        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getUserId())) {
            userId = UserManager.getInstance().getUserInfo().getUserId();
        }
        adapter = new OperaBalladSingingNewAdapter(getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rvOperaBalladSinging.setLayoutManager(manager);
        rvOperaBalladSinging.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down resets page to 1 so loadRepertory clears the list before appending.
                page = 1;
                loadRepertory(category);
            }
        });
        // autoRefresh starts the first load through the refresh listener set just above, so no
        // separate initial request is needed.
        refreshLayout.autoRefresh();
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request, and loadRepertory steps it back if that
                // page fails.
                page++;
                loadRepertory(category);
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.opera_ballad_singing_fragment_layout;
    }

}
