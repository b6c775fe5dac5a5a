/*
 * Shows a titled screen with five tabs over a pager of fragments. initView builds the five
 * fragments in a fixed order and hides the repertoire and famous-experts tabs when the extras ask
 * for it. It then gives the pager an adapter that also receives the id string from the extras.
 * Each tab click restyles all five tabs so that only the chosen one is large, dark and shows its
 * card. It then moves the pager to that tab's page.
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

import com.lg.sweetjujubeopera.adapter.FragmentTabAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.fragment.SquareDancingHotDetails;
import com.lg.sweetjujubeopera.fragment.SquareDancingHotDetailsFamousExpertsFragment;
import com.lg.sweetjujubeopera.fragment.SquareDancingHotDetailsRepertoireFragment;
import com.lg.sweetjujubeopera.view.NoScrollViewPager;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.List;

public class SquareDancingHotDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.tv_Repertoire)
    TextView tvRepertoire;
    @BindView(R.id.cv_Repertoire)
    CardView cvRepertoire;
    @BindView(R.id.ll_Repertoire)
    LinearLayout llRepertoire;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.nsp)
    NoScrollViewPager nsp;
    @BindView(R.id.tv_Famous_experts)
    TextView tvFamousExperts;
    @BindView(R.id.cv_Famous_experts)
    CardView cvFamousExperts;
    @BindView(R.id.ll_Famous_experts)
    LinearLayout llFamousExperts;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The order matters: positions 0 to 4 are the pages opened by the ll_Hottest, ll_newest,
     * ll_high_definition, ll_Repertoire and ll_Famous_experts clicks in onClick.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_dancing_hot_details;
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        // The same fragment class fills pages 0, 1 and 2 as three separate instances.
        fragments.add(new SquareDancingHotDetails());
        fragments.add(new SquareDancingHotDetails());
        fragments.add(new SquareDancingHotDetails());
        fragments.add(new SquareDancingHotDetailsRepertoireFragment());
        fragments.add(new SquareDancingHotDetailsFamousExpertsFragment());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so both optional tabs stay hidden unless
            // the caller passes a nonzero flag.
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
            // The adapter is created only when extras exist; without them the pager has no adapter
            // and the title is left unset.
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments,bundle.getString("id"));
            nsp.setAdapter(pagerAdapter);
        }
        ivBack.setVisibility(View.VISIBLE);
        // Starts on page 0, the page of the ll_Hottest tab.
        nsp.setCurrentItem(0);
    }

    /**
     * Every tab case gives the chosen tab text size 18, textColor and a VISIBLE card, and gives
     * the other four size 16, color999999 and an INVISIBLE card, which unlike GONE keeps its
     * layout space. Adding or reordering a tab means changing every case and the fragment order in
     * initView.
     */
    @OnClick({R.id.ll_Hottest, R.id.ll_newest, R.id.ll_high_definition, R.id.ll_Famous_experts, R.id.ll_Repertoire, R.id.toolbar})
    public void onClick(View view) {
        switch (view.getId()) {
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
                tvRepertoire.setTextSize(16);
                tvRepertoire.setTextColor(getResources().getColor(R.color.color999999));
                cvRepertoire.setVisibility(View.INVISIBLE);
                tvFamousExperts.setTextSize(16);
                tvFamousExperts.setTextColor(getResources().getColor(R.color.color999999));
                cvFamousExperts.setVisibility(View.INVISIBLE);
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
                // This case can only be reached while ll_Repertoire is visible, that is when
                // show_repertory was nonzero, because a GONE view cannot be clicked.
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
                // This case can only be reached when show_artist was nonzero, since otherwise
                // ll_Famous_experts is GONE.
                nsp.setCurrentItem(4);
                break;
            // A toolbar click closes the screen.
            case R.id.toolbar:
                finish();
                break;
        }
    }
}
