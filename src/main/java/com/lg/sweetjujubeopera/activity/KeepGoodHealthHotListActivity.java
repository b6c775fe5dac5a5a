/*
 * Shows a two-column grid of items for the fixed tab 养生健康. initData shows the back icon, sets the
 * title and sends one GET request with the tab, the analytics channel and the app version. The
 * reply is parsed into a HotBean. Only when isSuccess is true is its result list handed to a new
 * KeepGoodHealthHotAdapter and attached to the RecyclerView, so any other reply leaves the grid
 * empty. A tap on the toolbar closes the screen.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.adapter.KeepGoodHealthHotAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.HotBean;
import com.lg.sweetjujubeopera.utlis.Config;
import com.lg.sweetjujubeopera.utlis.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;

/**
 * 推荐
 */

public class KeepGoodHealthHotListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keep_good_health_hot_list;
    }

    /**
     * Built anew on each successful reply and null until the first one arrives.
     */
    KeepGoodHealthHotAdapter keepGoodHealthHotListAdapter;

    @Override
    protected void initData() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("养生健康");
        OkGo.<String>get(Config.HOST + "/xiqu?m=recommendXiQuCategoryList")
                .params("tab", "养生健康")
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("version", Utils.getVersion(KeepGoodHealthHotListActivity.this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson parses the raw body, and the layout manager and adapter are
                        // attached only here, so the RecyclerView has neither before a successful
                        // reply.
                        HotBean hotBean = new Gson().fromJson(response.body(), HotBean.class);
                        if (hotBean.isSuccess()) {
                            keepGoodHealthHotListAdapter = new KeepGoodHealthHotAdapter(hotBean.getResult());
                            rv.setLayoutManager(new GridLayoutManager(KeepGoodHealthHotListActivity.this, 2));
                            rv.setAdapter(keepGoodHealthHotListAdapter);
                        }

                    }
                });
    }

    @OnClick(R.id.toolbar)
    public void onClick() {
        // The whole toolbar, not only ivBack, acts as the back control.
        finish();
    }
}
