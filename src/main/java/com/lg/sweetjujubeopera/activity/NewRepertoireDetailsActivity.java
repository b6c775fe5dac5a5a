/*
 * Shows the videos of one repertory, whose id, category and name arrive as intent extras, in a
 * list filled page by page from the server. initView reads the extras, sets the title, starts the
 * first request and then wires the adapter and the refresh layout. loadVideoList sends the shared
 * page field with the repertory fields, parses the JSON body with Gson into HottestBean and passes
 * rows to HottestAdapter. Pull-to-refresh and load-more change page before calling loadVideoList
 * again, and tapping a row opens VideoActivity with that row's details.
 */
package com.lg.sweetjujubeopera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import app.common.core.manager.AppSession;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lg.sweetjujubeopera.adapter.HottestAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

import java.util.List;

public class NewRepertoireDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    RecyclerView list3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * These three are filled from the extras in initView. Without an extras bundle the id stays 0
     * and the two strings stay null, and those values are still sent as request parameters.
     */
    int repertoryId;
    String categoryId;
    String repertoryName;
    /**
     * Holds the rows shown in list3. loadVideoList calls onNoData on it for page 0 and passes each
     * non-empty page to updateData.
     */
    HottestAdapter adapter;
    /**
     * Page sent with each request. The first load sends 0, pull-to-refresh resets it to 0, and
     * each load-more adds one (0 → 1 → 2 …).
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_repertoire_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. ButterKnife.bind then assigns the @BindView fields and the
        // iv_back click handler through NewRepertoireDetailsActivity_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Besides the repertory fields and page, every request carries the session's active days, the
     * analytics channel, the app version name and AppConfig's common parameters.
     */
    private void loadVideoList() {
        String url = AppConfig.baseUrl + "m=getXiQuVideoListByRepertory";
        // The page is copied so the callback judges the response by the page it asked for, even if
        // a refresh or load-more changes page before the response returns.
        final int requestPage = page;
        // execute sends the GET asynchronously, so loadVideoList returns before onSuccess runs.
        OkGo.<String>get(url)
                .params("repertory_id", repertoryId)
                .params("category_id", categoryId)
                .params("repertory_name", repertoryName)
                .params("page", page)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("version", AppUtils.getVersionName(this))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HottestBean hottestBean = new Gson().fromJson(response.body(), HottestBean.class);
                        // When isSuccess() is false the adapter is left untouched. The first page
                        // replaces the rows; an empty later page ends loading more and keeps them.
                        if (hottestBean.isSuccess()) {
                            List<HottestBean.ResultBean> result = hottestBean.getResult();
                            if (requestPage == 0) {
                                adapter.onNoData();
                            }
                            // Example: with page 2 and an empty result, no rows change and the
                            // footer reports no more data. With page 0 and an empty result, the
                            // list is only reset and load-more stays enabled.
                            if (result != null && result.size() > 0) {
                                adapter.updateData(result);
                            } else if (requestPage > 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        // The extras are read before loadVideoList, so the first request carries the repertory id,
        // category and name.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            repertoryId = bundle.getInt("id");
            categoryId = bundle.getString("category_id");
            repertoryName = bundle.getString("name");
        }
        title.setText(repertoryName);
        loadVideoList();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false; //false:Disable the function of rolling
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list3.setLayoutManager(linearLayoutManager);

        // The listener builds the extras passed to VideoActivity: the row's type, name, duration,
        // play count, URLs and ids. Each id is also sent as a string under a play-prefixed key.
        adapter = new HottestAdapter(getApplicationContext(), this, new HottestAdapter.OnHottestClickListener() {
            @Override
            public void onItemClick(HottestBean.ResultBean hottestItemBean, String s, boolean is) {
                Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", hottestItemBean.getType());
                bundle.putString("name", hottestItemBean.getName());
                bundle.putLong("duration", hottestItemBean.getDuration());
                bundle.putInt("Play_count", hottestItemBean.getPlay_count());
                bundle.putString("Video_url", hottestItemBean.getVideo_url());
                bundle.putString("Cover_url", hottestItemBean.getCover_url());
                bundle.putString("category_id", categoryId);
                bundle.putString("tag", "首页");
                // This put uses the same key as the earlier category_id put, so the row's own
                // category id is the value that reaches VideoActivity.
                bundle.putString("category_id", "" + hottestItemBean.getCategory_id());
                bundle.putString("source1", hottestItemBean.getVideo_url());
                bundle.putString("voideId", String.valueOf(hottestItemBean.getId()));
                bundle.putString("playCategoryId", String.valueOf(hottestItemBean.getCategory_id()));
                bundle.putString("playCategoryName", hottestItemBean.getCategory_name());
                bundle.putString("playArtistId", String.valueOf(hottestItemBean.getArtist_id()));
                bundle.putString("playArtistName", hottestItemBean.getArtist_name());
                bundle.putString("playRepertoryId", String.valueOf(hottestItemBean.getRepertory_id()));
                bundle.putString("playRepertoryName", hottestItemBean.getRepertory_name());
                bundle.putString("playVideoId", String.valueOf(hottestItemBean.getId()));
                bundle.putString("playVideoTitle", hottestItemBean.getName());
                bundle.putString("playMode", hottestItemBean.getPlay_mode());
                // video_ad is added only when the row has a non-empty value, so otherwise
                // VideoActivity gets no such key.
                if (!TextUtils.isEmpty(hottestItemBean.getVideo_ad())) {
                    bundle.putString("video_ad", hottestItemBean.getVideo_ad());
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        list3.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getApplicationContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getApplicationContext()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh requests the first page again, whatever page load-more had reached.
                page = 0;
                loadVideoList();
                // finishRefresh(1000) ends the indicator after one second, whether or not the
                // response has arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more increments before requesting. After the first load (page 0) it asks
                // for page 1.
                page = page + 1;
                loadVideoList();
                // As with refresh, the footer indicator closes after one second, independent of
                // the request.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * Bound to iv_back through the view binding's debouncing listener.
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

}
