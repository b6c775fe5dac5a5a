/*
 * Shows a vertical, pull-to-refresh list of repertoire entries for one category and fetches it
 * page by page from the server. initListener reads the category "id" argument, builds the adapter
 * around it and wires the swipe and load-more listeners. onStart then triggers a reload. refresh
 * resets PageInfo to 0 before request, while loadMore requests the current page. The page counter
 * advances only after a successful response is applied, and a callback is ignored once the counter
 * no longer matches the page its request carried.
 */
package com.lg.sweetjujubeopera.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.adapter.SquareDancingHotRepertoireAdapter;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.RepertoireBean;
import com.lg.sweetjujubeopera.utlis.Config;
import com.lg.sweetjujubeopera.utlis.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;

public class KeepGoodHealthHotRepertoireFragment extends BaseFragment {

    SquareDancingHotRepertoireAdapter repertoireAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    RepertoireBean bean;
    /**
     * Zero-based page sent to the server: 0 after each refresh and one higher after each applied
     * success.
     */
    private PageInfo pageInfo = new PageInfo();
    /**
     * Category id from the fragment arguments. It is sent as category_id and also passed to the
     * adapter.
     */
    String id;

    class PageInfo {
        int page;

        PageInfo() {
            page = 0;
        }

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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_keep_good_health_hot_repertoire;
    }

    @Override
    protected void initListener() {
        // The arguments are read before the adapter is built because its constructor takes id. If
        // there are no arguments, the adapter gets null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        repertoireAdapter = new SquareDancingHotRepertoireAdapter(id);
        repertoireAdapter.setAnimationEnable(true);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(repertoireAdapter);


        initLoadMore();
        initRefreshLayout();

    }

    @Override
    protected void initView() {
    }

    /**
     * 初始化刷新进度圈
     */
    private void initRefreshLayout() {
        //设置刷新进度圈的颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // setRefreshing(true) draws the spinner without calling the refresh listener, so refresh
        // is called directly. As a result, every onStart reloads the list from page 0.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void initLoadMore() {
        //设置加载更多监听
        repertoireAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        //开启自动加载
        repertoireAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当数据不满一页时，不允许自动加载更多
        repertoireAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    /**
     * Load-more is disabled so that a scroll-triggered page request cannot overlap the page-0
     * reload. Whichever callback runs turns it back on.
     */
    private void refresh() {
        //禁用加载更多功能
        repertoireAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();

    }

    private void loadMore() {
        request();
    }

    public void request() {
        // Records the page this call asks for, so the callbacks can tell when the counter has
        // moved since. For example, with page 3 in flight, a pull to refresh sets the counter to 0
        // and the late page-3 reply is discarded.
        final int requestPage = pageInfo.page;
        OkGo.<String>get(Config.HOST + "/xiqu?m=getXiQuRepertoryListByCategory")
                .params("category_id", id)
                .params("page", pageInfo.page)
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", Utils.getVersion(getContext()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (requestPage != pageInfo.page) {
                            return;
                        }
                        bean = new Gson().fromJson(response.body(), RepertoireBean.class);
                        // An unsuccessful flag is handled like a network error: the spinner stops
                        // and the footer shows a failed load.
                        if (bean.isSuccess()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            //启用加载更多
                            repertoireAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            //当前页为第一页
                            if (pageInfo.isFirstPage()) {
                                // The guard ensures the counter equals requestPage here, so page 0
                                // replaces the list and any later page is appended.
                                repertoireAdapter.setList(bean.getResult());
                            }
                            //为第二页及以上
                            else {
                                repertoireAdapter.addData(bean.getResult());
                            }
                            //返回不足4条时加载结束
                            if (bean.getResult().size() < 4) {
                                // Fewer than 4 entries marks the last page. For example, 2 entries
                                // end loading, while 4 or more let the next page be requested.
                                repertoireAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            //还有数据,可以继续请求
                            else {
                                repertoireAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // Only an applied success moves the counter, so after a failure the
                            // next load-more asks for the same page again.
                            pageInfo.nextPage();
                        } else {
                            //停止刷新动画
                            mSwipeRefreshLayout.setRefreshing(false);
                            //启用上拉加载
                            repertoireAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            //加载失败
                            repertoireAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Uses the same staleness check as onSuccess, so an error from an outdated
                        // request does not put the footer into a failed state.
                        if (requestPage != pageInfo.page) {
                            return;
                        }
                        //停止刷新动画
                        mSwipeRefreshLayout.setRefreshing(false);
                        //启用上拉加载
                        repertoireAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        //加载失败
                        repertoireAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }
}
