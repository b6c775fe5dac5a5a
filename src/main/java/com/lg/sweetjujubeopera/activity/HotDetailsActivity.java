/*
 * Shows one category as a pager of five fragments, switched by a row of tabs instead of by
 * swiping. initContent builds the fragments in a fixed order and hides the repertoire and artist
 * tabs when the intent asks for it. It also sets the title and creates the pager adapter with the
 * category id. onClick restyles the tabs so the tapped one stands out and moves the pager to the
 * page at the same position, so each tab's pager position must match the order of the fragments
 * list.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lg.sweetjujubeopera.adapter.FragmentTabAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.fragment.FamousExpertsFragment;
import com.lg.sweetjujubeopera.fragment.HotDetailsFragment;
import com.lg.sweetjujubeopera.fragment.RepertoireFragment;
import com.lg.sweetjujubeopera.view.NoScrollViewPager;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.List;

public class HotDetailsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    /**
     * Only moved through setCurrentItem from initContent and onClick.
     */
    @BindView(R.id.nsp)
    NoScrollViewPager nsp;
    /**
     * Each tab is a group of three views: an ll_ row that takes the click, a tv_ label that is
     * restyled, and a cv_ card that is shown only under the selected tab.
     */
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
    @BindView(R.id.tv_Famous_experts)
    TextView tvFamousExperts;
    @BindView(R.id.cv_Famous_experts)
    CardView cvFamousExperts;
    @BindView(R.id.ll_Famous_experts)
    LinearLayout llFamousExperts;
    @BindView(R.id.tv_Repertoire)
    TextView tvRepertoire;
    @BindView(R.id.cv_Repertoire)
    CardView cvRepertoire;
    @BindView(R.id.ll_Repertoire)
    LinearLayout llRepertoire;
    @BindView(R.id.tv_newest)
    TextView tvNewest;
    @BindView(R.id.tv_Hottest)
    TextView tvHottest;
    @BindView(R.id.cv_Hottest)
    CardView cvHottest;
    @BindView(R.id.ll_Hottest)
    LinearLayout llHottest;


    private FragmentTabAdapter pagerAdapter;
    /**
     * Positions 0 to 4 here are the pager pages that the tab cases in onClick select.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_details;
    }

    @Override
    protected void initContent() {
        // The three hot-detail pages differ only by the index passed to newInstance; the
        // repertoire page sits at 3 and the artist page at 4.
        fragments.add(HotDetailsFragment.newInstance(0));
        fragments.add(HotDetailsFragment.newInstance(1));
        fragments.add(HotDetailsFragment.newInstance(2));
        fragments.add(new RepertoireFragment());
        fragments.add(new FamousExpertsFragment());

        // Without extras, no tab is hidden, no title is set and the pager gets no adapter.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // getInt returns 0 for a missing key, so the tab is hidden unless the extra is present
            // and non-zero; for example show_repertory 1 keeps it, an absent extra hides it.
            if (bundle.getInt("show_repertory") == 0){
                llRepertoire.setVisibility(View.GONE);
            }else {
                llRepertoire.setVisibility(View.VISIBLE);
            }
            if (bundle.getInt("show_artist") == 0){
                llFamousExperts.setVisibility(View.GONE);
            }else {
                llFamousExperts.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(bundle.getString("name"));
            // The fragments list and the id extra go to the adapter, which serves the pager's
            // pages.
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, bundle.getString("id"));
            nsp.setAdapter(pagerAdapter);
        }

        // The back icon is only made visible; closing the screen is handled by the toolbar click
        // in onClick.
        ivBack.setVisibility(View.VISIBLE);
        // No tab is restyled here, so the labels keep their layout styling until the first tab
        // click.
        nsp.setCurrentItem(0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The toolbar and the five tab rows all arrive here through the bound listeners and are told
     * apart by id.
     */
    @OnClick({R.id.toolbar, R.id.ll_Hottest, R.id.ll_newest, R.id.ll_high_definition, R.id.ll_Repertoire, R.id.ll_Famous_experts})
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap anywhere on the toolbar closes the screen.
            case R.id.toolbar:
                finish();
                break;
            // Each tab case applies the same pattern: the chosen label goes to size 18 in
            // textColor with its card visible, and every other label goes to 16 in color999999
            // with its card hidden. Sizes are in scaled pixels, the TextView default for
            // setTextSize.
            case R.id.ll_Hottest:
               tvHottest.setTextSize(18);
               tvHottest.setTextColor(getResources().getColor(R.color.textColor));
               cvHottest.setVisibility(View.VISIBLE);
               tvNewest.setTextSize(16);
               tvNewest.setTextColor(getResources().getColor(R.color.color999999));
               // INVISIBLE rather than GONE keeps each card's space, so the tab row does not shift
               // when the selection changes.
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
               // Page 0 is the HotDetailsFragment built with index 0.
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
                // Page 1 is the HotDetailsFragment built with index 1.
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
                // Page 2 is the HotDetailsFragment built with index 2.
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
                // Page 3 is the RepertoireFragment; this tab can be hidden by the show_repertory
                // extra.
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
                // Page 4 is the FamousExpertsFragment; this tab can be hidden by the show_artist
                // extra.
                nsp.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

}
