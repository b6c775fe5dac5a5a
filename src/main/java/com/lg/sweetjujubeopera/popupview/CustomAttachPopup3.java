/*
 * Presents a drawer popup with a RecyclerView of videos for one category from the
 * getXiQuVideoHotList endpoint, with pull-to-refresh and automatic load-more. onCreate binds the
 * views, attaches the adapter and starts the first request through refresh. Both refresh and
 * loadMore end in request, which asks the server for page mPageInfo.page + 1 along with a fixed
 * tab value. A successful reply replaces the list if it is the first page and appends to it
 * otherwise, then advances mPageInfo. A failure leaves the page count unchanged, so the next
 * load-more asks for the same page.
 */
package com.lg.sweetjujubeopera.popupview;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.adapter.VideoListAdapter;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.utlis.Config;
import com.lg.sweetjujubeopera.utlis.Utils;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;

public class CustomAttachPopup3 extends DrawerPopupView {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    HottestBean hottestBean;
    public VideoListAdapter videoListAdapter;
    int page = 1;
    /**
     * Number of pages loaded since the last refresh; 0 means none yet.
     */
    private PageInfo mPageInfo = new PageInfo();
    /**
     * Sent as category_id; a value of -1 is turned into an empty string before a request.
     */
    String category_id = "";

    public CustomAttachPopup3(@NonNull Context context, String category_id) {
        super(context);
        this.category_id = category_id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views must be bound before the adapter and refresh layout below are touched.
        ButterKnife.bind(this);
        videoListAdapter = new VideoListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(videoListAdapter);
        mSwipeRefreshLayout.setRefreshing(true);
        // The request is asynchronous, so its callback runs after initView has installed the
        // load-more and refresh listeners.
        refresh();
        initView();
    }

    protected void initView() {
        initLoadMore();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Load-more is turned off while the list reloads from the first page, and every request
        // callback turns it back on.
        videoListAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        request();
    }

    private void initLoadMore() {
        videoListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        videoListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, load-more does not fire when the first page does not fill the screen.
        videoListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void loadMore() {
        request();
    }

    public void request() {
        // Once replaced, category_id stays empty for the rest of the popup's life.
        if (category_id.equals("-1")) {
            category_id = "";
        }
        // Asks for page mPageInfo.page + 1; right after a refresh page is 0, so page 1 is fetched,
        // and after two successful loads page 3 is fetched.
        OkGo.<String>get(Config.HOST + "/xiqu?m=getXiQuVideoHotList")
                .params("tab", "戏曲综艺").params("page", mPageInfo.page + 1).params("category_id", category_id)
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", Utils.getVersion(getContext())).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                hottestBean = gson.fromJson(response.body(), HottestBean.class);
                if (hottestBean.isSuccess()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    videoListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    // page is still 0 only for the first reply after a refresh, so that reply
                    // replaces the adapter's data and later replies append to it.
                    if (mPageInfo.isFirstPage()) {
                        videoListAdapter.setList(hottestBean.getResult());
                    } else {
                        videoListAdapter.addData(hottestBean.getResult());
                    }
                    // A reply with fewer than 4 rows counts as the last page: 3 rows end
                    // load-more, while 4 or more allow another request.
                    if (hottestBean.getResult().size() < 4) {
//加载完毕
                        videoListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
//加载完成
                        videoListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // 增加页码
                    mPageInfo.nextPage();
                } else {
                    // A reply with success false is handled like a network error: the spinner
                    // stops and load-more shows failure without advancing the page.
                    mSwipeRefreshLayout.setRefreshing(false);
                    videoListAdapter.getLoadMoreModule().setEnableLoadMore(true);
//加载失败
                    videoListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mSwipeRefreshLayout.setRefreshing(false);
                videoListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                videoListAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_attach_popup;
    }


    /**
     * Page counter for request, which sends page + 1; reset returns it to 0 for a refresh.
     */
    class PageInfo {
        int page = 0;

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
}
