/*
 * Binds the views of a square-dancing fragment layout into that fragment's fields and wires its
 * click handling. The constructor finds each required view in source by resource id, casts it to
 * the field's type and stores it on target. Four LinearLayout rows also get a debounced click
 * listener that forwards to target.onClick. unbind leaves every field and listener in place.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.view.NoScrollViewPager;
import com.valsator.xiqu.R;

public class SquareDancingFragment_ViewBinding implements Unbinder {
    @UiThread
    public SquareDancingFragment_ViewBinding(SquareDancingFragment target, View source) {
        // If ll_hot is absent from source, findRequiredView throws an exception that names the
        // quoted field and method, so a layout mismatch fails here rather than later through a
        // null field.
        View llHotView = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onClick'");
        target.llHot = Utils.castView(llHotView, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        // The debouncing listener filters rapid repeat clicks. All four rows call the same
        // target.onClick, so that method has to tell them apart by the clicked view it receives as
        // p0.
        llHotView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; a view of another class
        // makes it throw, quoting the field name.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvHottest = Utils.findRequiredViewAsType(source, R.id.tv_Hottest, "field 'tvHottest'", TextView.class);
        target.cvHottest = Utils.findRequiredViewAsType(source, R.id.cv_Hottest, "field 'cvHottest'", CardView.class);
        View llHottestView = Utils.findRequiredView(source, R.id.ll_Hottest, "field 'llHottest' and method 'onClick'");
        target.llHottest = Utils.castView(llHottestView, R.id.ll_Hottest, "field 'llHottest'", LinearLayout.class);
        llHottestView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'tvNewest'", TextView.class);
        target.cvNewest = Utils.findRequiredViewAsType(source, R.id.cv_newest, "field 'cvNewest'", CardView.class);
        View llNewestView = Utils.findRequiredView(source, R.id.ll_newest, "field 'llNewest' and method 'onClick'");
        target.llNewest = Utils.castView(llNewestView, R.id.ll_newest, "field 'llNewest'", LinearLayout.class);
        llNewestView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHighDefinition = Utils.findRequiredViewAsType(source, R.id.tv_high_definition, "field 'tvHighDefinition'", TextView.class);
        target.cvHighDefinition = Utils.findRequiredViewAsType(source, R.id.cv_high_definition, "field 'cvHighDefinition'", CardView.class);
        View llHighDefinitionView = Utils.findRequiredView(source, R.id.ll_high_definition, "field 'llHighDefinition' and method 'onClick'");
        target.llHighDefinition = Utils.castView(llHighDefinitionView, R.id.ll_high_definition, "field 'llHighDefinition'", LinearLayout.class);
        llHighDefinitionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view with id nsp must be a NoScrollViewPager in the layout, or the cast throws.
        target.nsp = Utils.findRequiredViewAsType(source, R.id.nsp, "field 'nsp'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
