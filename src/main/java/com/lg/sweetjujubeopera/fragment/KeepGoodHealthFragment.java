/*
 * Hosts the "养生健康" section: a title, a horizontal row of recommended categories loaded from the
 * server, and three child list fragments in a pager with three tab headers. initView starts the
 * category request and builds the pager. onClick is bound to the header and the tab views; it
 * either opens the hot-list activity or restyles the tabs and switches the pager page. The index
 * passed to setCurrentItem must match the order in which initView adds the fragments.
 */
package com.lg.sweetjujubeopera.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.activity.KeepGoodHealthHotListActivity;
import com.lg.sweetjujubeopera.adapter.KeepGoodHealthHotAdapter;
import com.lg.sweetjujubeopera.adapter.VpAdapter;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.HotBean;
import com.lg.sweetjujubeopera.utlis.Config;
import com.lg.sweetjujubeopera.utlis.Utils;
import com.lg.sweetjujubeopera.view.NoScrollViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.List;

public class KeepGoodHealthFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_Hottest)
    TextView tvHottest;
    @BindView(R.id.cv_Hottest)
    CardView cvHottest;
    @BindView(R.id.ll_Hottest)
    LinearLayout llHottest;
    @BindView(R.id.tv_newest)
    TextView tvNewest;
    @BindView(R.id.cv_newest)
    CardView cvNewest;
    @BindView(R.id.ll_newest)
    LinearLayout llNewest;
    @BindView(R.id.tv_high_definition)
    TextView tvHighDefinition;
    @BindView(R.id.cv_high_definition)
    CardView cvHighDefinition;
    @BindView(R.id.ll_high_definition)
    LinearLayout llHighDefinition;
    @BindView(R.id.nsp)
    NoScrollViewPager nsp;
    private VpAdapter adapter;
    /**
     * Created only when the category request succeeds; it stays null otherwise.
     */
    KeepGoodHealthHotAdapter keepGoodHealthHotAdapter;
    /**
     * Child pages in tab order: index 0 KeepGoodHealth, 1 KeepGoodHealth2, 2 KeepGoodHealth3.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_keep_good_health;
    }

    @Override
    protected void initView() {
        tvTitle.setText("养生健康");
        // The pager setup below runs without waiting for this request. No error callback is given,
        // so on failure the horizontal row never receives an adapter.
        OkGo.<String>get(Config.HOST + "/xiqu?m=recommendXiQuCategoryList")
                .params("tab", "养生健康")
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", Utils.getVersion(getContext()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HotBean hotBean = new Gson().fromJson(response.body(), HotBean.class);
                        // Only a response with the success flag set builds the adapter; otherwise
                        // the row is left empty.
                        if (hotBean.isSuccess()) {
                            keepGoodHealthHotAdapter = new KeepGoodHealthHotAdapter(hotBean.getResult());
                            rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                            rv.setAdapter(keepGoodHealthHotAdapter);
                        }
                    }
                });
        fragments.add(new KeepGoodHealth());
        fragments.add(new KeepGoodHealth2());
        fragments.add(new KeepGoodHealth3());
        // Uses the child fragment manager, so the three pages are tied to this fragment's
        // lifecycle rather than the activity's.
        adapter = new VpAdapter(getChildFragmentManager(), fragments);
        nsp.setAdapter(adapter);
        // Opens on page 0, the KeepGoodHealth list.
        nsp.setCurrentItem(0);
    }

    /**
     * The color values passed to setTextColor are resolved through getResources().getColor first;
     * the lint annotation only silences the ResourceAsColor check.
     */
    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.ll_hot, R.id.ll_Hottest, R.id.ll_newest, R.id.ll_high_definition})
    public void onClick(View view) {
        // Each tab case follows the same pattern. The selected tab gets size 18, textColor and a
        // VISIBLE card. The other two get size 16, color999999 and an INVISIBLE card, which keeps
        // their layout space, so the headers do not shift. Adding a tab means updating every case.
        switch (view.getId()) {
            case R.id.ll_hot:
                //跳转到热门列表
                startActivity(new Intent(getContext(), KeepGoodHealthHotListActivity.class));
                break;
            case R.id.ll_Hottest:
                tvHottest.setTextSize(18);
                tvHottest.setTextColor(getResources().getColor(R.color.textColor));
                cvHottest.setVisibility(View.VISIBLE);
                tvNewest.setTextSize(16);
                tvNewest.setTextColor(getResources().getColor(R.color.color999999));
                cvNewest.setVisibility(View.INVISIBLE);
                tvHighDefinition.setTextSize(16);
                tvHighDefinition.setTextColor(getResources().getColor(R.color.color999999));
                cvHighDefinition.setVisibility(View.INVISIBLE);
                nsp.setCurrentItem(0);
                break;
            case R.id.ll_newest:
                tvHottest.setTextSize(16);
                tvHottest.setTextColor(getResources().getColor(R.color.color999999));
                cvHottest.setVisibility(View.INVISIBLE);
                tvNewest.setTextSize(18);
                tvNewest.setTextColor(getResources().getColor(R.color.textColor));
                cvNewest.setVisibility(View.VISIBLE);
                tvHighDefinition.setTextSize(16);
                tvHighDefinition.setTextColor(getResources().getColor(R.color.color999999));
                cvHighDefinition.setVisibility(View.INVISIBLE);
                // Index 1 shows KeepGoodHealth2.
                nsp.setCurrentItem(1);
                break;
            case R.id.ll_high_definition:
                tvHottest.setTextSize(16);
                tvHottest.setTextColor(getResources().getColor(R.color.color999999));
                cvHottest.setVisibility(View.INVISIBLE);
                tvNewest.setTextSize(16);
                tvNewest.setTextColor(getResources().getColor(R.color.color999999));
                cvNewest.setVisibility(View.INVISIBLE);
                tvHighDefinition.setTextSize(18);
                tvHighDefinition.setTextColor(getResources().getColor(R.color.textColor));
                cvHighDefinition.setVisibility(View.VISIBLE);
                // Index 2 shows KeepGoodHealth3, the list with mixed-in ads.
                nsp.setCurrentItem(2);
                break;
        }
    }
}
