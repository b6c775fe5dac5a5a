/*
 * Shows a paged list of experts for one category in a RecyclerView, with pull-to-refresh and the
 * adapter's load-more module. initListener builds the adapter and wires both gestures; onStart
 * then starts a first-page load, and each load-more asks for the next page. Every load goes
 * through loadExperts, which tags its request with the page index at send time and drops the
 * response if a refresh has moved the index since. The page index only advances after a successful
 * non-empty page and is reset to zero by each refresh.
 */
package com.lg.sweetjujubeopera.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import butterknife.BindView;

import com.lg.sweetjujubeopera.adapter.FamousExpertsAdapter2;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.FamousExpertsBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

import app.common.core.manager.AppSession;

public class FamousExpertsFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Read from the "id" argument in initListener and sent as category_id; stays null when the
     * fragment has no arguments.
     */
    String categoryId;

    FamousExpertsAdapter2 expertAdapter;
    FamousExpertsBean expertsBean;

    private PageTracker pageTracker = new PageTracker();


    /**
     * Holds the zero-based page to request next; it is both the page parameter and the key
     * loadExperts uses to spot stale responses.
     */
    class PageTracker {

        int pageIndex = 0;

        boolean isFirstPage() {
            return pageIndex == 0;
        }

        void nextPage() {
            pageIndex++;
        }

        void resetPage() {
            pageIndex = 0;
        }
    }

    /**
     * Load-more fires when the list is scrolled to its end, but not while the loaded items do not
     * fill the screen.
     */
    private void registerListeners() {
        expertAdapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                FamousExpertsFragment.this.onLoadMore();
            }
        });
        expertAdapter.getLoadMoreModule().setAutoLoadMore(true);
        expertAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });
    }

    private void onLoadMore() {
        loadExperts();
    }

    private void refreshData() {
        // setEnableLoadMore(false) is set before the page is reset; both onSuccess branches set it true again once
        // a response arrives.
        expertAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageTracker.resetPage();
        loadExperts();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        // The adapter has to exist before registerListeners runs, since both listeners reach it
        // through getLoadMoreModule.
        expertAdapter = new FamousExpertsAdapter2();
        expertAdapter.setAnimationEnable(true);

        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(expertAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("id");
        }

        registerListeners();
        initRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_famous_experts;
    }

    public void loadExperts() {
        // Captured for the callbacks: if page 3 is in flight and the user refreshes, the index
        // drops to 0, and the page-3 response (3 != 0) is discarded instead of being appended to
        // the new list.
        final int requestPage = pageTracker.pageIndex;
        OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuArtistListByCategory")
                .params("category_id", categoryId)
                .params("page", pageTracker.pageIndex)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", AppUtils.getVersion(getContext()))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (requestPage != pageTracker.pageIndex) {
                            return;
                        }
                        expertsBean = new Gson().fromJson(response.body(), FamousExpertsBean.class);
                        if (expertsBean.isSuccess()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            expertAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            if (pageTracker.isFirstPage()) {
                                expertAdapter.setList(expertsBean.getResult());
                            } else {
                                expertAdapter.addData(expertsBean.getResult());
                            }

                            // A page with fewer than 4 items is taken as the last one and
                            // loadMoreEnd stops further load-more; 4 or more keeps it available.
                            if (expertsBean.getResult().size() < 4) {
                                expertAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                expertAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                            // An empty page leaves the index where it is, so the index only moves
                            // past pages that returned data.
                            if (expertsBean.getResult().size() > 0) {
                                pageTracker.nextPage();
                            }
                        } else {
                            // A failed status still stops the spinner and re-enables load-more;
                            // the page index is unchanged, so a retry asks for the same page.
                            mSwipeRefreshLayout.setRefreshing(false);
                            expertAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            expertAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors of a superseded request are ignored the same way.
                        if (requestPage != pageTracker.pageIndex) {
                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        expertAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        expertAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment is started, so coming back to it reloads from page
        // 0; the spinner is set by hand because refreshData does not show it.
        mSwipeRefreshLayout.setRefreshing(true);
        refreshData();
    }
}
