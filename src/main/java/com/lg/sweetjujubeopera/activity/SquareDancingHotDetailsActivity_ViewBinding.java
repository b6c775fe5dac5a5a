/*
 * Wires an activity's views to its fields and click handling. Each lookup takes a view by id from
 * the source view and stores it on the target. For the toolbar and the five row containers it also
 * installs a click listener that passes the clicked view to the target's onClick. Lookups run in
 * layout order and all of them must succeed, so a missing or wrongly typed view stops binding with
 * an exception from the Butter Knife utilities. Nothing is kept on the binding itself, so
 * unbinding has no state to release.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.view.NoScrollViewPager;
import com.valsator.xiqu.R;

/**
 * Holds no reference to the target or its views; once the constructor returns, all state lives in
 * the target's fields.
 */
public class SquareDancingHotDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Must run on the main thread after the target's layout is inflated into source, because every
     * id listed here has to resolve.
     */
    @UiThread
    public SquareDancingHotDetailsActivity_ViewBinding(final SquareDancingHotDetailsActivity target, View source) {
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The same local view is both the field value and the click source; it is reassigned for
        // each clickable control below.
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClick'");
        target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The debouncing listener drops further clicks until the main thread has processed its
        // reset, so a rapid double tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHottest = Utils.findRequiredViewAsType(source, R.id.tv_Hottest, "field 'tvHottest'", TextView.class);
        target.cvHottest = Utils.findRequiredViewAsType(source, R.id.cv_Hottest, "field 'cvHottest'", CardView.class);
        // Each of the five rows pairs a text label and a card with a clickable container. All
        // containers go to the one target.onClick, which must tell them apart by the view passed
        // in.
        view = Utils.findRequiredView(source, R.id.ll_Hottest, "field 'llHottest' and method 'onClick'");
        target.llHottest = Utils.castView(view, R.id.ll_Hottest, "field 'llHottest'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'tvNewest'", TextView.class);
        target.cvNewest = Utils.findRequiredViewAsType(source, R.id.cv_newest, "field 'cvNewest'", CardView.class);
        view = Utils.findRequiredView(source, R.id.ll_newest, "field 'llNewest' and method 'onClick'");
        target.llNewest = Utils.castView(view, R.id.ll_newest, "field 'llNewest'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHighDefinition = Utils.findRequiredViewAsType(source, R.id.tv_high_definition, "field 'tvHighDefinition'", TextView.class);
        target.cvHighDefinition = Utils.findRequiredViewAsType(source, R.id.cv_high_definition, "field 'cvHighDefinition'", CardView.class);
        view = Utils.findRequiredView(source, R.id.ll_high_definition, "field 'llHighDefinition' and method 'onClick'");
        target.llHighDefinition = Utils.castView(view, R.id.ll_high_definition, "field 'llHighDefinition'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRepertoire = Utils.findRequiredViewAsType(source, R.id.tv_Repertoire, "field 'tvRepertoire'", TextView.class);
        target.cvRepertoire = Utils.findRequiredViewAsType(source, R.id.cv_Repertoire, "field 'cvRepertoire'", CardView.class);
        view = Utils.findRequiredView(source, R.id.ll_Repertoire, "field 'llRepertoire' and method 'onClick'");
        target.llRepertoire = Utils.castView(view, R.id.ll_Repertoire, "field 'llRepertoire'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFamousExperts = Utils.findRequiredViewAsType(source, R.id.tv_Famous_experts, "field 'tvFamousExperts'", TextView.class);
        target.cvFamousExperts = Utils.findRequiredViewAsType(source, R.id.cv_Famous_experts, "field 'cvFamousExperts'", CardView.class);
        view = Utils.findRequiredView(source, R.id.ll_Famous_experts, "field 'llFamousExperts' and method 'onClick'");
        target.llFamousExperts = Utils.castView(view, R.id.ll_Famous_experts, "field 'llFamousExperts'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The paging widget is bound as a plain field with no listener.
        target.nsp = Utils.findRequiredViewAsType(source, R.id.nsp, "field 'nsp'", NoScrollViewPager.class);
    }

    /**
     * Empty, so the target keeps its bound views and their listeners after unbinding.
     */
    public void unbind() {
    }

}
