/*
 * Connects KeepGoodHealthFragment's view fields and its onClick handler to the inflated layout
 * through ButterKnife. The constructor looks up each view by id in source and assigns it to the
 * matching field. It also gives the four clickable LinearLayouts a debouncing listener that
 * forwards to target.onClick. It keeps its own references to those four views so that unbind can
 * still remove the listeners after the fragment's fields are nulled. unbind may be called only
 * once per binding.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.view.NoScrollViewPager;

public class KeepGoodHealthFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private KeepGoodHealthFragment target;

  /**
   * Kept apart from target.llHot because unbind nulls that field before it removes this listener.
   */
  private View viewLlHot;

  private View viewLlHottest;

  private View viewLlNewest;

  private View viewLlHighDefinition;

  public KeepGoodHealthFragment_ViewBinding(final KeepGoodHealthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that quotes the given field text if the id is
    // missing or the view has another type, so the layout must contain every id bound here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Clickable views are first found as plain Views and then cast, so the same object is stored
    // in the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onClick'");
    target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    viewLlHot = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a tab or on
    // the hot header reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvHottest = Utils.findRequiredViewAsType(source, R.id.tv_Hottest, "field 'tvHottest'", TextView.class);
    target.cvHottest = Utils.findRequiredViewAsType(source, R.id.cv_Hottest, "field 'cvHottest'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_Hottest, "field 'llHottest' and method 'onClick'");
    target.llHottest = Utils.castView(view, R.id.ll_Hottest, "field 'llHottest'", LinearLayout.class);
    viewLlHottest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'tvNewest'", TextView.class);
    target.cvNewest = Utils.findRequiredViewAsType(source, R.id.cv_newest, "field 'cvNewest'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_newest, "field 'llNewest' and method 'onClick'");
    target.llNewest = Utils.castView(view, R.id.ll_newest, "field 'llNewest'", LinearLayout.class);
    viewLlNewest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHighDefinition = Utils.findRequiredViewAsType(source, R.id.tv_high_definition, "field 'tvHighDefinition'", TextView.class);
    target.cvHighDefinition = Utils.findRequiredViewAsType(source, R.id.cv_high_definition, "field 'cvHighDefinition'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_high_definition, "field 'llHighDefinition' and method 'onClick'");
    target.llHighDefinition = Utils.castView(view, R.id.ll_high_definition, "field 'llHighDefinition'", LinearLayout.class);
    viewLlHighDefinition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nsp = Utils.findRequiredViewAsType(source, R.id.nsp, "field 'nsp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepGoodHealthFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released even partway
    // through.
    this.target = null;

    // Nulls every bound field, so the fragment no longer references the old views.
    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.llHot = null;
    target.rv = null;
    target.tvHottest = null;
    target.cvHottest = null;
    target.llHottest = null;
    target.tvNewest = null;
    target.cvNewest = null;
    target.llNewest = null;
    target.tvHighDefinition = null;
    target.cvHighDefinition = null;
    target.llHighDefinition = null;
    target.nsp = null;

    // Each listener is detached so the views stop referring to the fragment through the forwarding
    // listener.
    viewLlHot.setOnClickListener(null);
    viewLlHot = null;
    viewLlHottest.setOnClickListener(null);
    viewLlHottest = null;
    viewLlNewest.setOnClickListener(null);
    viewLlNewest = null;
    viewLlHighDefinition.setOnClickListener(null);
    viewLlHighDefinition = null;
  }
}
