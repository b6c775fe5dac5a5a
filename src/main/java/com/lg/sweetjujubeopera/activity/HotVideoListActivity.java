/*
 * Shows a paged, vertically scrolling feed of popular opera videos with pull-to-refresh and
 * load-more. Every load goes through loadVideos, which sends the current page number from
 * PageCounter. Refresh resets that counter to zero first, while load-more just requests the stored
 * page. The success callback creates the FeedAdapter lazily, clears it when the reply is for page
 * zero, appends the new items and advances the page. It then tells the refresh layout whether more
 * data may follow.
 */
package com.lg.sweetjujubeopera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.manager.AppSession;

import butterknife.BindView;

import com.lg.sweetjujubeopera.adapter.FeedAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.valsator.xiqu.R;

public class HotVideoListActivity extends BaseActivity {
    private static final String TAG = HotVideoListActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FeedAdapter adapter;
    /**
     * Tracks the next page to request; page zero means the next reply replaces the list instead of
     * extending it.
     */
    class PageCounter {
        int page = 0;
        boolean isFirstPage() {
            return page == 0;
        }
        /**
         * Called only after a successful, non-empty reply, so a failed or empty load leaves the
         * same page to be requested again.
         */
        void nextPage() {
            page++;
        }
        void resetPage() {
            page = 0;
        }
    }
    private PageCounter pageCounter = new PageCounter();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_video_list_layout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("热门视频");
        getIntent().getStringExtra("category_id");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh restarts from page zero; the success callback then clears the old items
        // before adding the new ones.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageCounter.resetPage();
                loadVideos();
            }
        });
        // Plays the refresh header animation without firing onRefresh, so only the explicit
        // loadVideos call below issues the first request.
        refreshLayout.autoRefreshAnimationOnly();
        // Load-more keeps the current page value, which the last successful reply already
        // advanced.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadVideos();
            }
        });
        loadVideos();
    }

    private void loadVideos() {
        // The page parameter is read from pageCounter when the request is built; for example,
        // after two successful loads it is 2.
        GetRequest<String> request = OkGo.<String>get(AppConfig.BASE_URL + "m=recommendXiQuVideoList")
                .params("tab", "戏曲综艺", new boolean[0])
                .params("device", DeviceConfig.getDeviceId(this), new boolean[0])
                .params("page", pageCounter.page, new boolean[0])
                .params("active_days", AppSession.getInstance().getActiveDays(), new boolean[0])
                .params("channel", AnalyticsConfig.getChannel(this), new boolean[0])
                .params("version", AppUtils.getVersion(this), new boolean[0])
                .params(AppConfig.getCommonParams());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String content = response.body();
                DebugLogger.info(TAG, content);
                HottestBean bean = new com.google.gson.Gson().fromJson(content, HottestBean.class);
                if (bean.isSuccess() && bean.getResult().size() > 0) {
                    if (adapter == null) {//首次进来时初始化
                        adapter = new FeedAdapter(HotVideoListActivity.this, "-1", "首页");
                        rv.setLayoutManager(new LinearLayoutManager(HotVideoListActivity.this, RecyclerView.VERTICAL, false));
                        rv.setAdapter(adapter);
                    }
                    // Page zero is checked before nextPage() runs, so the very first load and the
                    // first reply after a refresh replace the list rather than append to it.
                    if (pageCounter.isFirstPage()) {//刷新 清除原有数据
                        adapter.clearItems();
                        adapter.notifyDataSetChanged();
                    }
                    // Every item is set to type 0 before being handed to the adapter.
                    for (int i = 0; i < bean.getResult().size(); i++) {
                            bean.getResult().get(i).setType(0);
                    }
                    adapter.addItems(bean.getResult());
                    adapter.notifyDataSetChanged();
                    pageCounter.nextPage();
                }
                // finishRefresh runs on every reply that reaches onSuccess, even when the body
                // reports failure or has no items, so the header animation stops either way.
                refreshLayout.finishRefresh();
                if (bean.isSuccess() && bean.getResult().size() > 0) {
                    refreshLayout.finishLoadMore();
                } else {
                    // A failed or empty page puts the footer into its no-more-data state instead
                    // of a normal load-more finish.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
}
