/*
 * Shows a paged list of performers for one category, with swipe-to-refresh and automatic
 * load-more. initListener builds the adapter and reads the category id; onStart then forces a
 * refresh each time the fragment starts, and both refresh and load-more go through requestExperts.
 * pageTracker holds the next page to request: refresh resets it to 0, and each non-empty
 * successful response advances it. A response is ignored if the tracker has moved since its
 * request was sent.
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

import com.lg.sweetjujubeopera.adapter.FamousExpertsAdapter3;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.FamousExpertsBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

public class SquareDancingHotDetailsFamousExpertsFragment extends BaseFragment {

    FamousExpertsAdapter3 expertsAdapter;

    String categoryId;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request; while it is 0, the next response replaces the list instead of
     * appending to it.
     */
    private FamousExpertsPageTracker pageTracker = new FamousExpertsPageTracker();

    class FamousExpertsPageTracker {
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

    FamousExpertsBean famousExpertsBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_famous_experts;
    }

    @Override
    protected void initView() {
    }

    /**
     * Load-more fires automatically when the list end is reached, but not while the loaded items
     * fail to fill the screen.
     */
    private void setupLoadMore() {
        expertsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                SquareDancingHotDetailsFamousExpertsFragment.this.onLoadMore();
            }});
        expertsAdapter.getLoadMoreModule().setAutoLoadMore(true);
        expertsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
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
        requestExperts();
    }

    private void onRefreshData() {
        // Load-more is turned off during a refresh so that scrolling cannot start a request for an
        // old page; each response handler turns it back on.
        expertsAdapter.getLoadMoreModule().setEnableLoadMore(false);  
    	pageTracker.reset();
        requestExperts();
    }

    @Override
    protected void initListener() {
        // The adapter is created here, and setupLoadMore, setupSwipeRefresh and the refresh in
        // onStart all dereference it.
        expertsAdapter = new FamousExpertsAdapter3();
        expertsAdapter.setAnimationEnable(true);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(expertsAdapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("id");
        }
        setupLoadMore();
        setupSwipeRefresh();
    }

    public void requestExperts() {
        // The page is captured so that handlers can drop stale replies. Example: a load-more for
        // page 2 is in flight, a refresh resets the tracker to 0, and the page-2 reply then
        // arrives; 2 != 0, so it is discarded.
        final int requestPage = pageTracker.count;
        OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuArtistListByCategory")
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
                        famousExpertsBean = new Gson().fromJson(response.body(), FamousExpertsBean.class);
                        // An empty successful result clears page 0 or ends the list.
                        if (famousExpertsBean.isSuccess()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            expertsAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            if (pageTracker.isFirstPage()) {
                                expertsAdapter.setList(famousExpertsBean.getResult());
                            } else {
                                expertsAdapter.addData(famousExpertsBean.getResult());
                            }
                            // Fewer than 4 items marks the end of the list: 3 items show the end
                            // state and stop load-more, while 4 or more allow another page.
                            if (famousExpertsBean.getResult().size() < 4) {
                                expertsAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                expertsAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            if (famousExpertsBean.getResult().size() > 0) {
                                // Advancing only on a non-empty page means an empty reply does not
                                // skip a page number.
                                pageTracker.increment();
                            }
                        } else {
                            // A failed load leaves the tracker unchanged, so the retry asks for
                            // the same page.
                            mSwipeRefreshLayout.setRefreshing(false);
                            expertsAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            expertsAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (requestPage != pageTracker.count) {
                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        expertsAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        expertsAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The spinner is shown and data reloads from page 0 each time the fragment starts, not
        // only on first display.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefreshData();
    }
}
