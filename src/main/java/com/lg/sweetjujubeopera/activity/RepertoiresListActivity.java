/*
 * Shows a three-column grid of repertoire entries fetched page by page from the
 * getXiQuRepertoryListByCategory endpoint, with pull-to-refresh and automatic load-more. initView
 * reads category_id from the launching intent; initData then builds the adapter with it, wires
 * both gestures and starts the first reload. reload resets the shared PageCounter and disables
 * load-more before requesting, while loadMore keeps the counter, so the same response handlers
 * either replace or append. A categoryId equal to "111111" selects the request without a
 * category_id parameter, and any other value sends it.
 */
package com.lg.sweetjujubeopera.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import ui.decor.SpacingItemDecoration;
import app.common.core.manager.AppSession;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lg.sweetjujubeopera.adapter.NewRepertoireAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.RepertoireBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

public class RepertoiresListActivity extends BaseActivity {

    private static final String TAG = RepertoiresListActivity.class.getSimpleName();

    /**
     * Set from the intent extra category_id in initView. initData, reload and loadMore all call
     * methods on it, so initView must run first.
     */
    private String categoryId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in initData. Both the grid and the load-more callbacks go through it.
     */
    private NewRepertoireAdapter adapter;
    /**
     * Shared by both request methods: its page is sent as the page parameter and advances only
     * after a successful response, so a failed load-more retries the same page.
     */
    private PageCounter pageCounter = new PageCounter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repertoires_list_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter receives categoryId when it is built, so the intent must already have been
        // read by this line.
        adapter = new NewRepertoireAdapter(categoryId);
        adapter.setAnimationEnable(true);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        // Spacing values are converted from dp to pixels for this screen's density before they
        // reach the decoration.
        rv.addItemDecoration(new SpacingItemDecoration(0, AppUtils.dp2px(RepertoiresListActivity.this, 15.0F), AppUtils.dp2px(RepertoiresListActivity.this, 6.0F),
                AppUtils.dp2px(RepertoiresListActivity.this, 15.0F), AppUtils.dp2px(RepertoiresListActivity.this, 6.0F),
                AppUtils.dp2px(RepertoiresListActivity.this, 15.0F), 0));
        rv.setAdapter(adapter);
        // Fires when the user scrolls to the end while load-more is enabled. loadMore keeps the
        // current page, so the response is appended.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not offered while the loaded items do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        // The spinner is switched on by hand because reload is called directly here rather than
        // through a swipe, which would show it.
        mSwipeRefreshLayout.setRefreshing(true);
        reload();
    }

    /**
     * Picks the same endpoint variant as reload but does not reset the page, so a success on page
     * 2 appends through addData.
     */
    private void loadMore() {
        if (categoryId.equals("111111")) {
            loadRepertoires();
        } else {
            loadRepertoiresByCategory();
        }
    }

    /**
     * Resets to page 0 so the response counts as the first page and replaces the adapter's items
     * instead of appending. setEnableLoadMore(false) is called before the request, and setEnableLoadMore(true) is called in every
     * response branch.
     */
    private void reload() {
        // Disabling first keeps a scroll to the bottom from starting a second request while the
        // first page is still in flight.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageCounter.reset();
        if (categoryId.equals("111111")) {
            loadRepertoires();
        } else {
            loadRepertoiresByCategory();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("剧目");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        categoryId = getIntent().getStringExtra("category_id");
        String message = "--->" + categoryId;
    }

    /**
     * 按分类获取剧目
     */
    public void loadRepertoiresByCategory() {
        // Sends the current page. On success, page 0 replaces the list and later pages append. A
        // response with fewer than 4 results, e.g. 3, goes to loadMoreEnd(); 4 or more goes to loadMoreComplete().
        OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuRepertoryListByCategory")
                .params("category_id", categoryId)
                .params("page", pageCounter.page)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("version", AppUtils.getVersionName(this))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RepertoireBean repertoireResponse = new Gson().fromJson(response.body(), RepertoireBean.class);
                        // A body whose success flag is false takes the same path as a network
                        // error: the spinner stops, load-more is re-enabled and marked failed, and
                        // the page is unchanged.
                        if (repertoireResponse.isSuccess()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            if (pageCounter.isFirstPage()) {
                                // setList replaces every item, dropping whatever was loaded before
                                // a pull-to-refresh.
                                adapter.setList(repertoireResponse.getResult());
                            } else {
                                adapter.addData(repertoireResponse.getResult());
                            }
                            if (repertoireResponse.getResult().size() < 4) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // Advancing only here means page 0 becomes 1 after the first success,
                            // and a later reload sets it back to 0.
                            pageCounter.nextPage();
                        } else {
                            mSwipeRefreshLayout.setRefreshing(false);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failure mirrors the unsuccessful-body branch, so the
                        // user can retry through load-more.
                        super.onError(response);
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * 获取剧目，不带分类参数
     */
    public void loadRepertoires() {
        // Same request and response handling as loadRepertoiresByCategory without the category_id
        // parameter, so it shares the page counter and the fewer-than-4 end rule.
        OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuRepertoryListByCategory")
                .params("page", pageCounter.page)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("version", AppUtils.getVersionName(this))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RepertoireBean repertoireResponse = new Gson().fromJson(response.body(), RepertoireBean.class);
                        if (repertoireResponse.isSuccess()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            if (pageCounter.isFirstPage()) {
                                adapter.setList(repertoireResponse.getResult());
                            } else {
                                adapter.addData(repertoireResponse.getResult());
                            }
                            if (repertoireResponse.getResult().size() < 4) {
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
     * Tracks the zero-based page of the next request. reload resets it, each successful response
     * advances it, and isFirstPage decides between replacing and appending.
     */
    class PageCounter {
        int page = 0;

        boolean isFirstPage() {
            return page == 0;
        }

        void nextPage() {
            page++;
        }

        void reset() {
            page = 0;
        }
    }
}
