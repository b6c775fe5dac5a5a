/*
 * Shows a paged list of repertoire entries for one category, with swipe-to-refresh and automatic
 * load-more. initListener reads the category id and passes it to the adapter; onStart then forces
 * a refresh each time the fragment starts, and both refresh and load-more go through
 * requestRepertoire. pageTracker holds the next page to request: refresh resets it to 0, and every
 * successful response advances it. Replies whose page no longer matches the tracker are ignored.
 */
package com.lg.sweetjujubeopera.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.core.manager.AppSession;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;

import butterknife.BindView;

import com.lg.sweetjujubeopera.adapter.SquareDancingHotRepertoireAdapter;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.RepertoireBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

public class SquareDancingHotDetailsRepertoireFragment extends BaseFragment {

    SquareDancingHotRepertoireAdapter repertoireAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    String categoryId;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request; while it is 0, the next response replaces the list instead of
     * appending to it.
     */
    private RepertoirePageTracker pageTracker = new RepertoirePageTracker();

    RepertoireBean repertoireBean;

    class RepertoirePageTracker {
        int count = 0;
        boolean isFirstPage() {
            return count == 0;
        }
        void increment() {
            count++;
        }

        void reset() {
            count = 0;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repertoire;
    }

    @Override
    protected void initView() {
    }

    /**
     * Load-more fires automatically at the list end, but not while the loaded items fail to fill
     * the screen.
     */
    private void setupLoadMore() {
        repertoireAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                SquareDancingHotDetailsRepertoireFragment.this.onLoadMore();
            }});
        repertoireAdapter.getLoadMoreModule().setAutoLoadMore(true);
        repertoireAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void setupSwipeRefresh() {
    	mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
    }

    private void onLoadMore() {
        requestRepertoire();
    }

    private void onRefreshData() {
        // Load-more is turned off during a refresh so that scrolling cannot fetch an old page
        // alongside it; each response handler re-enables it.
        repertoireAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageTracker.reset();
        requestRepertoire();
    }

    @Override
    protected void initListener() {
        // The category id is read before the adapter is built, because the adapter receives it in
        // its constructor; without arguments it gets null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("id");
        }
        repertoireAdapter = new SquareDancingHotRepertoireAdapter(categoryId);
        repertoireAdapter.setAnimationEnable(true);

        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(repertoireAdapter);

        setupLoadMore();
        setupSwipeRefresh();
    }

    public void requestRepertoire() {
        // The page is captured so that handlers can drop stale replies. Example: a page-3
        // load-more is in flight when a refresh resets the tracker to 0; the late page-3 reply no
        // longer matches and is discarded.
        final int requestPage = pageTracker.count;
        OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuRepertoryListByCategory")
                .params("category_id", categoryId)
                .params("page", pageTracker.count)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", AppUtils.getVersion(getContext()))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (requestPage != pageTracker.count) {
                            return;
                        }
                        repertoireBean = new Gson().fromJson(response.body(), RepertoireBean.class);
                        if (repertoireBean.isSuccess()){
                            mSwipeRefreshLayout.setRefreshing(false);
                            repertoireAdapter.getLoadMoreModule().setEnableLoadMore(true);

                            if (pageTracker.isFirstPage()) {
                                repertoireAdapter.setList(repertoireBean.getResult());
                            } else {
                                repertoireAdapter.addData(repertoireBean.getResult());
                            }

                            // Fewer than 4 items ends the list: 2 items show the end state, while
                            // 4 or more leave load-more available for the next page.
                            if (repertoireBean.getResult().size() < 4) {
                                repertoireAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                repertoireAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // The tracker advances on every successful response, including an
                            // empty one, so a following request moves on to the next page number.
                            pageTracker.increment();
                        } else {
                            // A reply that reports failure marks the load as failed without
                            // advancing the tracker, so a retry requests the same page.
                            mSwipeRefreshLayout.setRefreshing(false);
                            repertoireAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            repertoireAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (requestPage != pageTracker.count) {
                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        repertoireAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        repertoireAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The spinner is shown and data reloads from page 0 every time the fragment starts,
        // relying on initListener having already created the adapter.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefreshData();
    }
}
