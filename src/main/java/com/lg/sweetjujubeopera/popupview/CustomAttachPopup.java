/*
 * Drawer popup that shows a paged list of videos from one of three endpoints, picked once in the
 * constructor by type. onCreate builds the adapter and calls onRefresh2, which resets the page
 * counter and calls loadData. Pull-to-refresh takes the same path, and scrolling to the end calls
 * loadData for the next page. Each response either replaces the list or appends to it, depending
 * on pageCounter, which only the success path advances. Every outcome stops the refresh spinner
 * and turns load-more back on.
 */
package com.lg.sweetjujubeopera.popupview;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import app.common.core.manager.AppSession;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lg.sweetjujubeopera.adapter.HottestVideoAdapter;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

public class CustomAttachPopup extends DrawerPopupView {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * pageCounter is the page asked for and decides whether a response replaces the list or extends it.
     */
    private PageCounter pageCounter = new PageCounter();
    /**
     * Sent as the tab parameter on every request; nothing here changes it.
     */
    private String tabName = "戏曲综艺";
    /**
     * A value of "-1" is rewritten to an empty string in loadData before it is sent, and the
     * rewrite stays in place for later pages.
     */
    private String categoryId = "";

    public HottestVideoAdapter adapter;

    private String requestUrl;

    private HottestBean hottestBean;

    public CustomAttachPopup(@NonNull Context context, int type, String categoryId) {
        super(context);
        this.categoryId = categoryId;
        // type picks the list: 1 newest, 2 hottest, anything else recommended
        switch (type) {
            case 0:
                requestUrl = AppConfig.baseUrl + "m=recommendXiQuVideoList";
                break;
            case 1:
                requestUrl = AppConfig.baseUrl + "m=getXiQuVideoNewList";
                break;
            case 2:
                requestUrl = AppConfig.baseUrl + "m=getXiQuVideoHotList";
                break;
            default:
                requestUrl = AppConfig.baseUrl + "m=recommendXiQuVideoList";
                break;
        }
    }

    /**
     * With auto load-more on, scrolling near the last row calls onLoadMore. With not-full-page
     * loading off, a first page too short to fill the list does not start a second load on its
     * own.
     */
    private void setLoadMoreListeners() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                CustomAttachPopup.this.onLoadMore();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefresh2();
            }
        });
    }

    private void onLoadMore() {
        loadData();
    }

    private void onRefresh2() {
        // Load-more is turned off during a refresh so a scroll cannot request an appended page
        // while the list is being replaced; each response path turns it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        // Reset to zero so the response takes the setList branch in loadData.
        pageCounter.reset();
        loadData();
    }

    protected void initListeners() {
        setLoadMoreListeners();
        initRefreshLayout();
    }

    /**
     * Sends pageCounter.count as the page parameter. Example: a refresh sets count to 0, page 0 is
     * requested and replaces the list, and count becomes 1; the next load-more requests page 1,
     * appends it and sets count to 2.
     */
    public void loadData() {
        if (categoryId.equals("-1")) {
            categoryId = "";
        }
        OkGo.<String>get(requestUrl)
                .params("tab",tabName)
                .params("category_id", categoryId)
                .params("page",pageCounter.count)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", AppUtils.getVersionName(getContext()))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        if (hottestBean.isSuccess()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            // A count of zero means first page: setList replaces the rows. Any
                            // later page uses addData to append.
                            if (pageCounter.isFirstPage()) {
                                adapter.setList(hottestBean.getResult());
                            } else {
                                adapter.addData(hottestBean.getResult());
                            }
                            // A page of 3 rows calls loadMoreEnd, which stops further load-more. A
                            // page of 4 or more calls loadMoreComplete, which leaves the next
                            // scroll free to fetch the following page.
                            if (hottestBean.getResult().size() < 4) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // Advanced only after the branch above, so isFirstPage still reflects
                            // the page that was just requested.
                            pageCounter.increment();
                        } else {
                            mSwipeRefreshLayout.setRefreshing(false);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }


    /**
     * Holds the number of the next page to request. Only onRefresh2 resets it, and only a
     * successful response increments it.
     */
    class PageCounter {
        int count = 0;

        boolean isFirstPage() {
            return count == 0;
        }

        void increment() {
            count = count + 1;
        }

        void reset() {
            count = 0;
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_attach_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        adapter = new HottestVideoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The spinner is turned on by hand because this first load is not started by a pull
        // gesture.
        mSwipeRefreshLayout.setRefreshing(true);
        // Runs after the adapter is created, since onRefresh2 and the callbacks in loadData both
        // use it. The listeners are installed only after this first load has started.
        onRefresh2();
        initListeners();

    }


}
