/*
 * Shows one item's details as five tab headers over a pager of five fragments, titled from the
 * launching intent. initData fills the fragment list in tab order and hides the repertoire and
 * famous-experts headers when the intent asks for that. It then hands the list and the item id to
 * the pager adapter. onClick restyles all five headers so only the tapped one is large, in
 * textColor and marked by its card, then moves the pager to the matching index. A toolbar tap
 * closes the screen.
 */
package com.lg.sweetjujubeopera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.adapter.FragmentTabAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.fragment.KeepGoodHealthHot;
import com.lg.sweetjujubeopera.fragment.KeepGoodHealthHot2;
import com.lg.sweetjujubeopera.fragment.KeepGoodHealthHot3;
import com.lg.sweetjujubeopera.fragment.KeepGoodHealthHotFamousExpertsFragment;
import com.lg.sweetjujubeopera.fragment.KeepGoodHealthHotRepertoireFragment;
import com.lg.sweetjujubeopera.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class KeepGoodHealthHotDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_Hottest)
    TextView tvHottest;
    @BindView(R.id.ll_Hottest)
    LinearLayout llHottest;
    @BindView(R.id.cv_Hottest)
    CardView cvHottest;
    @BindView(R.id.tv_newest)
    TextView tvNewest;
    @BindView(R.id.ll_newest)
    LinearLayout llNewest;
    @BindView(R.id.cv_newest)
    CardView cvNewest;
    @BindView(R.id.tv_high_definition)
    TextView tvHighDefinition;
    @BindView(R.id.ll_high_definition)
    LinearLayout llHighDefinition;
    @BindView(R.id.cv_high_definition)
    CardView cvHighDefinition;
    @BindView(R.id.tv_Repertoire)
    TextView tvRepertoire;
    @BindView(R.id.ll_Repertoire)
    LinearLayout llRepertoire;
    @BindView(R.id.cv_Repertoire)
    CardView cvRepertoire;
    @BindView(R.id.tv_Famous_experts)
    TextView tvFamousExperts;
    @BindView(R.id.ll_Famous_experts)
    LinearLayout llFamousExperts;
    @BindView(R.id.cv_Famous_experts)
    CardView cvFamousExperts;
    @BindView(R.id.nsp)
    NoScrollViewPager nsp;
    /**
     * Order defines page indices 0 to 4, which the onClick cases rely on; initData appends without
     * clearing.
     */
    List<Fragment> fragments=new ArrayList<>();
    FragmentTabAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keep_good_health_hot_details;
    }

    @Override
    protected void initData() {
        ivBack.setVisibility(View.VISIBLE);
        fragments.add(new KeepGoodHealthHot());
        fragments.add(new KeepGoodHealthHot2());
        fragments.add(new KeepGoodHealthHot3());
        fragments.add(new KeepGoodHealthHotRepertoireFragment());
        fragments.add(new KeepGoodHealthHotFamousExpertsFragment());
        // Without extras no adapter is set, and the two optional headers keep their layout
        // visibility.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so a header shows only when its flag is
            // present and non-zero; e.g. show_repertory=1 with show_artist absent shows Repertoire
            // and hides Famous experts.
            if (bundle.getInt("show_repertory") == 0) {
                llRepertoire.setVisibility(View.GONE);
            } else {
                llRepertoire.setVisibility(View.VISIBLE);
            }
            if (bundle.getInt("show_artist") == 0) {
                llFamousExperts.setVisibility(View.GONE);
            } else {
                llFamousExperts.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(bundle.getString("name"));
            // The id extra goes to the adapter with the fragments; a missing id arrives as null.
            adapter=new FragmentTabAdapter(getSupportFragmentManager(),fragments,bundle.getString("id"));
            nsp.setAdapter(adapter);
        }
        ivBack.setVisibility(View.VISIBLE);
        // Opens on the first page; the headers are not restyled here, so their look at this point
        // is whatever the layout sets.
        nsp.setCurrentItem(0);
    }

    /**
     * One handler covers all headers and the toolbar. Each header case writes the size, color and
     * card visibility of every header, not just the previous selection, so the result is right
     * whatever was selected before.
     */
    @OnClick({R.id.ll_Hottest, R.id.ll_newest, R.id.ll_high_definition, R.id.ll_Repertoire, R.id.ll_Famous_experts, R.id.toolbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Hottest:
                // setTextSize(float) takes scaled pixels: 18 marks the selected header, 16 the
                // rest; INVISIBLE hides the other cards but keeps their space, so headers do not
                // shift.
                tvHottest.setTextSize(18);
                tvHottest.setTextColor(getResources().getColor(R.color.textColor));
                cvHottest.setVisibility(View.VISIBLE);
                tvNewest.setTextSize(16);
                tvNewest.setTextColor(getResources().getColor(R.color.color999999));
                cvNewest.setVisibility(View.INVISIBLE);
                tvHighDefinition.setTextSize(16);
                tvHighDefinition.setTextColor(getResources().getColor(R.color.color999999));
                cvHighDefinition.setVisibility(View.INVISIBLE);
                tvRepertoire.setTextSize(16);
                tvRepertoire.setTextColor(getResources().getColor(R.color.color999999));
                cvRepertoire.setVisibility(View.INVISIBLE);
                tvFamousExperts.setTextSize(16);
                tvFamousExperts.setTextColor(getResources().getColor(R.color.color999999));
                cvFamousExperts.setVisibility(View.INVISIBLE);
                // Index 0 is KeepGoodHealthHot, the first fragment added.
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
                tvRepertoire.setTextSize(16);
                tvRepertoire.setTextColor(getResources().getColor(R.color.color999999));
                cvRepertoire.setVisibility(View.INVISIBLE);
                tvFamousExperts.setTextSize(16);
                tvFamousExperts.setTextColor(getResources().getColor(R.color.color999999));
                cvFamousExperts.setVisibility(View.INVISIBLE);
                // Index 1 is KeepGoodHealthHot2.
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
                tvRepertoire.setTextSize(16);
                tvRepertoire.setTextColor(getResources().getColor(R.color.color999999));
                cvRepertoire.setVisibility(View.INVISIBLE);
                tvFamousExperts.setTextSize(16);
                tvFamousExperts.setTextColor(getResources().getColor(R.color.color999999));
                cvFamousExperts.setVisibility(View.INVISIBLE);
                // Index 2 is KeepGoodHealthHot3.
                nsp.setCurrentItem(2);
                break;
            case R.id.ll_Repertoire:
                tvHottest.setTextSize(16);
                tvHottest.setTextColor(getResources().getColor(R.color.color999999));
                cvHottest.setVisibility(View.INVISIBLE);
                tvNewest.setTextSize(16);
                tvNewest.setTextColor(getResources().getColor(R.color.color999999));
                cvNewest.setVisibility(View.INVISIBLE);
                tvHighDefinition.setTextSize(16);
                tvHighDefinition.setTextColor(getResources().getColor(R.color.color999999));
                cvHighDefinition.setVisibility(View.INVISIBLE);
                tvRepertoire.setTextSize(18);
                tvRepertoire.setTextColor(getResources().getColor(R.color.textColor));
                cvRepertoire.setVisibility(View.VISIBLE);
                tvFamousExperts.setTextSize(16);
                tvFamousExperts.setTextColor(getResources().getColor(R.color.color999999));
                cvFamousExperts.setVisibility(View.INVISIBLE);
                // Index 3 is the repertoire fragment; when initData set this header to GONE it
                // gets no taps, so this case cannot run.
                nsp.setCurrentItem(3);
                break;
            case R.id.ll_Famous_experts:
                tvHottest.setTextSize(16);
                tvHottest.setTextColor(getResources().getColor(R.color.color999999));
                cvHottest.setVisibility(View.INVISIBLE);
                tvNewest.setTextSize(16);
                tvNewest.setTextColor(getResources().getColor(R.color.color999999));
                cvNewest.setVisibility(View.INVISIBLE);
                tvHighDefinition.setTextSize(16);
                tvHighDefinition.setTextColor(getResources().getColor(R.color.color999999));
                cvHighDefinition.setVisibility(View.INVISIBLE);
                tvRepertoire.setTextSize(16);
                tvRepertoire.setTextColor(getResources().getColor(R.color.color999999));
                cvRepertoire.setVisibility(View.INVISIBLE);
                tvFamousExperts.setTextSize(18);
                tvFamousExperts.setTextColor(getResources().getColor(R.color.textColor));
                cvFamousExperts.setVisibility(View.VISIBLE);
                // Index 4 is the famous-experts fragment, reachable only when its header was left
                // visible.
                nsp.setCurrentItem(4);
                break;
            case R.id.toolbar:
                // ivBack has no handler of its own here; closing is bound to the toolbar view as a
                // whole.
                finish();
                break;
        }
    }
}
