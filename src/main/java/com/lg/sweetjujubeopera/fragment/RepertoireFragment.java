/*
 * Shows one category's repertoire in a three-column grid with pull-to-refresh and automatic
 * load-more. The category id comes from the fragment arguments under "id". Every start and every
 * pull resets PageCounter to page 0 and requests again, while load-more requests the current page
 * index. A response is used only if the page index is still the one it was sent for; a successful
 * page replaces the list when it is page 0 and is appended otherwise, and the counter then
 * advances.
 */
package com.lg.sweetjujubeopera.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;

import butterknife.BindView;

import com.lg.sweetjujubeopera.adapter.NewRepertoireAdapter;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.RepertoireBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

import ui.decor.SpacingItemDecoration;
import app.common.core.manager.AppSession;

public class RepertoireFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private NewRepertoireAdapter adapter;

    //请求传输过来的分类id
    private String categoryId;

    private RepertoireBean repertoireBean;

    /**
     * Holds the next page to request; it advances only after a successful page has been shown.
     */
    private PageCounter pageCounter = new PageCounter();

    /**
     * Load-more fires on its own at the list end, but not while the first page does not fill the
     * screen.
     */
    private void setupLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                RepertoireFragment.this.onLoadMore();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    private void onLoadMore() {
        loadRepertoire();
    }

    private void refreshData() {
        // Load-more is disabled during the reset so a scroll cannot request a later page while
        // page 0 reloads; every response path re-enables it.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageCounter.resetPage();
        loadRepertoire();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repertoire;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Without arguments categoryId stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("id");
        }
        adapter = new NewRepertoireAdapter(categoryId);
        adapter.setAnimationEnable(true);

        // Three columns; the spacing values for the decoration are converted from dp with
        // AppUtils.dpToPx.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv.addItemDecoration(new SpacingItemDecoration(0, AppUtils.dpToPx(getContext(), 15.0F), AppUtils.dpToPx(getContext(), 6.0F), AppUtils.dpToPx(getContext(), 15.0F), AppUtils.dpToPx(getContext(), 6.0F), AppUtils.dpToPx(getContext(), 15.0F), 0));
        rv.setAdapter(adapter);
        setupLoadMore();
        setupSwipeRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the spinner and reloads from page 0 each time the fragment starts, so returning to
        // it replaces the pages loaded earlier.
        mSwipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    public void loadRepertoire() {
        String url = AppConfig.baseUrl + "m=getXiQuRepertoryListByCategory";
        GetRequest<String> getRequest = OkGo.get(url);
        getRequest.params("category_id", categoryId);
        getRequest.params("page", pageCounter.pageIndex);
        getRequest.params("active_days", AppSession.getInstance().getActiveDays());
        getRequest.params("channel", AnalyticsConfig.getChannel(getContext()));
        getRequest.params("version", AppUtils.getVersionName(getContext()));
        getRequest.params(AppConfig.getCommonParams());
        // The page number is captured when the request is sent. If a refresh resets the counter
        // before the reply arrives, for example a page-2 load-more answered after a
        // pull-to-refresh, both callbacks drop that reply.
        final int requestPage = pageCounter.pageIndex;
        getRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (requestPage != pageCounter.pageIndex) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (requestPage != pageCounter.pageIndex) {
                    return;
                }
                Gson parser = new Gson();
                repertoireBean = parser.fromJson(response.body(), RepertoireBean.class);
                if (repertoireBean.isSuccess()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    // Page 0 replaces the adapter data; later pages are appended.
                    if (pageCounter.isFirstPage()) {
                        adapter.setList(repertoireBean.getResult());
                    } else {
                        adapter.addData(repertoireBean.getResult());
                    }
                    // A page with fewer than 4 items ends load-more. A reply of 3 items shows the
                    // end state, while 4 or more allows another request for the next page index.
                    if (repertoireBean.getResult().size() < 4) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    pageCounter.nextPage();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * Zero-based page index shared by refreshData, loadRepertoire and its callbacks; page 0 is the
     * first page.
     */
    class PageCounter {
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
}
