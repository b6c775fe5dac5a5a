/*
 * Hosts three child list fragments in a ViewPager that does not scroll and keeps three tab headers
 * in step with the page shown. Each header is styled with 18 size and the textColor colour with
 * its card visible when selected, and with 16 size, grey and card invisible otherwise. The styling
 * is applied both from the page-change listener and from header clicks, which also switch the
 * page. A separate request fills a horizontal category strip, and video playback is released on
 * visibility changes and before any click.
 */
package com.lg.sweetjujubeopera.fragment;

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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.activity.HotListActivity;
import com.lg.sweetjujubeopera.adapter.HotAdapter;
import com.lg.sweetjujubeopera.adapter.VpAdapter;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.HotBean;
import com.lg.sweetjujubeopera.utlis.Config;
import com.lg.sweetjujubeopera.utlis.TToast;
import com.lg.sweetjujubeopera.utlis.Utils;
import com.lg.sweetjujubeopera.view.NoScrollViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Container screen whose three pages are the list fragments added in initView.
 */
public class OperaRedSongFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.nsp)
    NoScrollViewPager nsp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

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

    private VpAdapter adapter;
    /**
     * Order of addition fixes the page positions: 0, 1 and 2 in onPageSelected and onClick refer
     * to these entries in this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set only when the category request succeeds; until then rv has no adapter.
     */
    HotAdapter hotAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opera_red_song;
    }

    /**
     * Builds the pages, starts the category request and registers the page listener; the request's
     * result is applied later on its callback.
     */
    @Override
    protected void initView() {
        fragments.add(new OperaRedSong());
        fragments.add(new OperaRedSong2());
        fragments.add(new OperaRedSong3());
        adapter = new VpAdapter(getChildFragmentManager(), fragments);

        //在fragment中嵌套fragment，需要使用 getChildFragmentManager()
        nsp.setAdapter(adapter);


        // The tab, channel and version parameters go with the request, and only a response whose
        // isSuccess() is true installs the adapter.
        OkGo.<String>get(Config.HOST + "/xiqu?m=recommendXiQuCategoryList")
                .params("tab","戏曲综艺")
                .params("channel", AnalyticsConfig.getChannel(getContext()))
                .params("version", Utils.getVersion(getContext()))
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HotBean hotBean = new Gson().fromJson(response.body(), HotBean.class);

                if (hotBean.isSuccess()) {
                    hotAdapter = new HotAdapter(hotBean.getResult());
                    // Horizontal layout makes the categories a single scrolling row.
                    rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    rv.setAdapter(hotAdapter);


                }
            }
        });


        // This runs before the listener below is added, so it does not trigger onPageSelected and
        // applies no header styling itself.
        nsp.setCurrentItem(0);
        nsp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case bolds its own header and resets the other two; positions outside 0 to
                // 2 change nothing.
                switch (position) {
                    case 0:
                        tvHottest.setTextSize(18);
                        tvHottest.setTextColor(getResources().getColor(R.color.textColor));
                        cvHottest.setVisibility(View.VISIBLE);
                        tvNewest.setTextSize(16);
                        tvNewest.setTextColor(getResources().getColor(R.color.color999999));
                        cvNewest.setVisibility(View.INVISIBLE);
                        tvHighDefinition.setTextSize(16);
                        tvHighDefinition.setTextColor(getResources().getColor(R.color.color999999));
                        cvHighDefinition.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        tvHottest.setTextSize(16);
                        tvHottest.setTextColor(getResources().getColor(R.color.color999999));
                        cvHottest.setVisibility(View.INVISIBLE);
                        tvNewest.setTextSize(18);
                        tvNewest.setTextColor(getResources().getColor(R.color.textColor));
                        cvNewest.setVisibility(View.VISIBLE);
                        tvHighDefinition.setTextSize(16);
                        tvHighDefinition.setTextColor(getResources().getColor(R.color.color999999));
                        cvHighDefinition.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        tvHottest.setTextSize(16);
                        tvHottest.setTextColor(getResources().getColor(R.color.color999999));
                        cvHottest.setVisibility(View.INVISIBLE);
                        tvNewest.setTextSize(16);
                        tvNewest.setTextColor(getResources().getColor(R.color.color999999));
                        cvNewest.setVisibility(View.INVISIBLE);
                        tvHighDefinition.setTextSize(18);
                        tvHighDefinition.setTextColor(getResources().getColor(R.color.textColor));
                        cvHighDefinition.setVisibility(View.VISIBLE);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages and a limit of 1, the pages next to the current one are kept; from page
        // 0, page 2 is two steps away and may be destroyed.
        nsp.setOffscreenPageLimit(1);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs on every visibility change, shown or hidden, and releases every playing video each
        // time.
        GSYVideoManager.releaseAllVideos();
    }


    @OnClick({R.id.ll_hot, R.id.ll_Hottest, R.id.ll_newest,R.id.ll_high_definition})
    public void onClick(View view) {
        // Releasing first means any click, including opening the hot list, stops playback before
        // the screen changes.
        GSYVideoManager.releaseAllVideos();
        switch (view.getId()) {
            case R.id.ll_hot:
                // The hot header opens a separate activity and leaves the pager and header styles
                // as they are.
                startActivity(new Intent(getContext(), HotListActivity.class));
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
                // If the page actually changes, setCurrentItem also fires onPageSelected, which
                // reapplies the same styling; clicking the current tab styles it only here.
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
                nsp.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The shared toast helper is reset after the base teardown has run.
        TToast.reset();
    }
}
