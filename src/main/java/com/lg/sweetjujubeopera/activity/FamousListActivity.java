/*
 * Shows a vertically scrolling list of artists for one category, fetched page by page from the
 * server and shown through FamousExpertsAdapter2. The first load and pull-to-refresh go through
 * refreshList, which resets the page counter to 0. The adapter's load-more callback goes through
 * loadNextPage. Both end in fetchFamousExperts, whose callback replaces the list on page 0,
 * appends on later pages and advances the shared PageCounter only when rows arrive. The category
 * comes from the "category_id" intent extra and is sent with whatever value it holds when a
 * request is made.
 */
package com.lg.sweetjujubeopera.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.common.core.manager.AppSession;

import butterknife.BindView;

import com.lg.sweetjujubeopera.adapter.FamousExpertsAdapter2;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.FamousExpertsBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

import com.google.gson.Gson;

public class FamousListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    private FamousExpertsAdapter2 adapter;
    private static final String TAG = FamousListActivity.class.getSimpleName();

    /**
     * Read from the intent in initData and sent as the category_id parameter of every request.
     */
    private String categoryId;
    /**
     * Its page value is the one sent with the next request; it moves forward only after a
     * successful non-empty response.
     */
    private PageCounter pageCounter = new PageCounter();

    private void loadNextPage() {
        fetchFamousExperts();
    }

    private void refreshList() {
        // Turns load-more off while the reset request runs, so the footer does not ask for a page
        // at the same time; onSuccess turns it back on when rows arrive.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageCounter.resetPage();
        fetchFamousExperts();
    }

    @Override
    protected void initContent() {
        super.initContent();

        adapter = new FamousExpertsAdapter2();
        adapter.setAnimationEnable(true);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // A first page too short to fill the screen does not trigger a further page load on its
        // own.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });
        // The spinner is shown by hand for the first load. The refresh listener does not run for
        // this call, and onSuccess or onError is what hides the spinner.
        mSwipeRefreshLayout.setRefreshing(true);
        refreshList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_famous_list_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        tvTitle.setText("名家");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        categoryId = getIntent().getStringExtra("category_id");
    }

    public void fetchFamousExperts() {
        OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuArtistListByCategory")
                .params("category_id", categoryId)
                .params("page", pageCounter.page)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("version", AppUtils.getVersion(this))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        String tag = TAG;
                        FamousExpertsBean bean = new Gson().fromJson(s, FamousExpertsBean.class);

                        mSwipeRefreshLayout.setRefreshing(false);

                        // An unsuccessful response or an empty result ends paging: load-more is
                        // turned off and the footer shows the end. Example: page 0 returns 10
                        // rows, so they replace the list, loading completes and page becomes 1;
                        // page 1 then returns 3 rows, which are appended and, being fewer than 4,
                        // end paging with page at 2.
                        if (bean.isSuccess() && bean.getResult().size() > 0) {
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            // Checked before nextPage runs, so the page just fetched decides
                            // between replacing and appending.
                            if (pageCounter.isFirstPage()) {
                                adapter.setList(bean.getResult());
                            } else {
                                adapter.addData(bean.getResult());
                            }
                            if (bean.getResult().size() < 4) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                            pageCounter.nextPage();
                        } else {
                            adapter.getLoadMoreModule().setEnableLoadMore(false);
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // A failed first-page request only hides the spinner and keeps the rows
                        // already shown; a failed later page marks the footer as failed, and since
                        // page was not advanced the next load asks for the same page again.
                        if (!pageCounter.isFirstPage()) {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    class PageCounter {

        int page = 0;

        boolean isFirstPage() {
            return page == 0;
        }

        void nextPage() {
            page++;
        }

        void resetPage() { page = 0; }
    }

}
