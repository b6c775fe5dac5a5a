/*
 * Declares a fragment that binds a NoScrollViewPager, a list, four clickable layouts and three
 * card-and-text pairs by id. Its layout and setup hooks throw AbstractMethodError whenever they
 * are called, and its click handler throws as well.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.view.NoScrollViewPager;
import com.valsator.xiqu.R;

public class SquareDancingFragment extends BaseFragment {


    @BindView(R.id.nsp)
    NoScrollViewPager nsp;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_newest)
    LinearLayout llNewest;
    @BindView(R.id.ll_high_definition)
    LinearLayout llHighDefinition;
    @BindView(R.id.ll_Hottest)
    LinearLayout llHottest;
    @BindView(R.id.cv_newest)
    CardView cvNewest;
    @BindView(R.id.tv_newest)
    TextView tvNewest;
    @BindView(R.id.cv_high_definition)
    CardView cvHighDefinition;
    @BindView(R.id.tv_high_definition)
    TextView tvHighDefinition;
    @BindView(R.id.cv_Hottest)
    CardView cvHottest;
    @BindView(R.id.tv_Hottest)
    TextView tvHottest;

    /**
     * Throws AbstractMethodError instead of returning a layout id.
     */
    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }

    /**
     * One handler serves all four layouts; its body runs throw null, which raises a
     * NullPointerException on any of these clicks.
     */
    @OnClick({R.id.ll_newest, R.id.ll_high_definition, R.id.ll_Hottest, R.id.ll_hot})
    public void onClick(View view) {
        throw null;
    }
}
