/*
 * Shows one category's recommended items in a two-column grid. On setup it titles the screen and
 * requests the list for a fixed tab value, sending the session, channel, version and common
 * parameters. On a successful parsed response it builds the adapter and the grid. No error
 * callback is set, so a failed request leaves the list empty. Tapping the toolbar closes the
 * screen.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import app.common.core.manager.AppSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.lg.sweetjujubeopera.adapter.SquareDancingHotAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.HotBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

public class SquareDancingHotListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created only once a response reports success; it is null until then.
     */
    SquareDancingHotAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_dancing_hot_list;
    }

    @Override
    protected void initData() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("广场舞");
        // The tab value sent here is the same text shown as the title.
        OkGo.<String>get(AppConfig.baseUrl + "m=recommendXiQuCategoryList")
                .params("tab", "广场舞", new boolean[0])
                .params("active_days", AppSession.getInstance().getActiveDays(), new boolean[0])
                .params("channel", AnalyticsConfig.getChannel(this), new boolean[0])
                .params("version", AppUtils.getVersion(this), new boolean[0])
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson parses the whole body, and isSuccess() is then the only check
                        // before the result list goes to the adapter.
                        HotBean hotBean = new Gson().fromJson(response.body(), HotBean.class);
                        if (hotBean.isSuccess()) {
                            adapter = new SquareDancingHotAdapter(hotBean.getResult());
                            // The layout manager and adapter are set together, so the list has no
                            // layout manager until data arrives.
                            rv.setLayoutManager(new GridLayoutManager(SquareDancingHotListActivity.this, 2));
                            rv.setAdapter(adapter);
                        }
                    }
                });

    }

    @OnClick({R.id.toolbar})
    public void onClick() {
        finish();
    }

}
