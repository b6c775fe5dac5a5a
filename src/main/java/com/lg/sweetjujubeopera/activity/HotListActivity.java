/*
 * Shows a two-column grid of opera categories fetched once from the server when the screen's data
 * is initialised. The title depends on the running package name. The list request carries tracking
 * parameters plus the shared common ones, and the grid is built only after a successful reply. The
 * back icon closes the screen.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import app.common.core.manager.AppInfoManager;
import app.common.core.manager.AppSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.lg.sweetjujubeopera.adapter.HotListAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.HotBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

public class HotListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created only inside the success callback, so it stays null until the first successful reply
     * arrives.
     */
    private HotListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_list;
    }

    @Override
    protected void initData() {
        ivBack.setVisibility(View.VISIBLE);
        // The title comes from comparing the installed package name, so the same code shows a
        // different heading in a build with a different application id.
        String pn = AppInfoManager.getInstance().getContext().getPackageName();
        if (pn.equals("com.valsator.xiqu")) {
            tvTitle.setText("戏曲红歌");
        } else {
            tvTitle.setText("分类");
        }
        // OkGo sends these as query parameters on the GET, and AppConfig.getCommonParams() adds
        // the shared set after the screen-specific ones.
        OkGo.<String>get(AppConfig.BASE_URL + "m=recommendXiQuCategoryList")
                .params("tab", "戏曲综艺", new boolean[0])
                .params("active_days", AppSession.getInstance().getActiveDays(), new boolean[0])
                .params("channel", AnalyticsConfig.getChannel(this), new boolean[0])
                .params("version", AppUtils.getVersion(this), new boolean[0])
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HotBean hotBean = new Gson().fromJson(response.body(), HotBean.class);
                        // The layout manager and adapter are set together here; if success is
                        // false, the RecyclerView is left without an adapter and shows nothing.
                        if (hotBean.isSuccess()) {
                            adapter = new HotListAdapter(hotBean.getResult());
                            rv.setLayoutManager(new GridLayoutManager(HotListActivity.this, 2));
                            rv.setAdapter(adapter);

                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
