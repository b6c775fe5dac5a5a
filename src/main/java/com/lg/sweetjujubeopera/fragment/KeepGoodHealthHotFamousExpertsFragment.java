/*
 * Shows a vertical, pull-to-refresh list of expert entries for one category and loads it from the
 * server a page at a time. initListener builds the adapter, reads the category "id" argument and
 * wires up the swipe and load-more listeners. onStart then starts a reload. refresh resets the
 * shared PageInfo counter and calls request, and loadMore calls request with the counter as it
 * stands. The counter moves on only after a successful response, and a response is applied only
 * while the counter still equals the page it was sent for.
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
import com.lg.sweetjujubeopera.adapter.KeepGoodHealthHotFamousExpertsAdapter;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.FamousExpertsBean;
import com.lg.sweetjujubeopera.utlis.Config;
import com.lg.sweetjujubeopera.utlis.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;

public class KeepGoodHealthHotFamousExpertsFragment extends BaseFragment {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    FamousExpertsBean famousExpertsBean;
    KeepGoodHealthHotFamousExpertsAdapter famousExpertsAdapter;
    String id;
    int page = 1;
    /**
     * Zero-based page number sent to the server. It goes back to 0 on refresh and rises by one per
     * applied successful response.
     */
    private PageInfo pageInfo = new PageInfo();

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
        return R.layout.fragment_keep_good_health_hot_famous_experts;
    }

    @Override
    protected void initListener() {
        famousExpertsAdapter = new KeepGoodHealthHotFamousExpertsAdapter();


        famousExpertsAdapter.setAnimationEnable(true);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(famousExpertsAdapter);
        // The "id" argument is sent as category_id. Without arguments id stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
        }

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
        // setRefreshing(true) only shows the spinner and does not call the refresh listener, so
        // refresh is called directly. Since this runs on every onStart, the list reloads from page
        // 0 each time the fragment starts again.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void initLoadMore() {
        //设置加载更多监听
        famousExpertsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        //开启自动加载
        famousExpertsAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当数据不满一页时，不允许自动加载更多
        famousExpertsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    /**
     * Load-more is turned off so that scrolling cannot send another page request while page 0
     * reloads. Both callbacks turn it back on.
     */
    private void refresh() {
        //禁用加载更多功能
        famousExpertsAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();

    }

    private void loadMore() {
        request();
    }

    public void request() {
        // Records which page this call asks for, so the callbacks can drop a response once the
        // counter has moved. For example, if page 2 is in flight and the user pulls to refresh,
        // the counter becomes 0 and the late page-2 response is ignored because 2 != 0.
        final int requestPage = pageInfo.page;
        OkGo.<String>get(Config.HOST + "/xiqu?m=getXiQuArtistListByCategory")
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
                        famousExpertsBean = new Gson().fromJson(response.body(), FamousExpertsBean.class);
                        // A response whose success flag is false is handled the same way as a
                        // network error below: the spinner stops and the footer shows a failed
                        // load.
                        if (famousExpertsBean.isSuccess()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            //启用加载更多
                            famousExpertsAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            //当前页为第一页
                            if (pageInfo.isFirstPage()) {
                                // Past the guard the counter equals requestPage, so page 0
                                // replaces the whole list and later pages append to it.
                                famousExpertsAdapter.setList(famousExpertsBean.getResult());
                            }
                            //为第二页及以上
                            else {
                                famousExpertsAdapter.addData(famousExpertsBean.getResult());
                            }
                            //返回不足4条时加载结束
                            if (famousExpertsBean.getResult().size() < 4) {
                                // A page with fewer than 4 entries is taken as the last one. For
                                // example, 3 entries call loadMoreEnd, while 10 entries call
                                // loadMoreComplete so the next page can be fetched.
                                famousExpertsAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            //还有数据,可以继续请求
                            else {
                                famousExpertsAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // Because the counter advances only here, a failed page keeps its
                            // number and the next load-more asks for it again.
                            pageInfo.nextPage();
                        } else {
                            //停止刷新动画
                            mSwipeRefreshLayout.setRefreshing(false);
                            //启用上拉加载
                            famousExpertsAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            //加载失败
                            famousExpertsAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Uses the same staleness check as onSuccess, so an error from an
                        // abandoned page does not mark the current load as failed.
                        if (requestPage != pageInfo.page) {
                            return;
                        }
                        //停止刷新动画
                        mSwipeRefreshLayout.setRefreshing(false);
                        //启用上拉加载
                        famousExpertsAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        //加载失败
                        famousExpertsAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

}
