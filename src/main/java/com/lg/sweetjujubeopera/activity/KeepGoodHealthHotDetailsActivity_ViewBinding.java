/*
 * Connects a KeepGoodHealthHotDetailsActivity to the views of its layout through ButterKnife's
 * Unbinder contract. The constructor finds each required view by resource id, casts it to the
 * field's type and stores it on the activity. For the toolbar and the five tab rows it also
 * installs a debounced click listener that passes the clicked view to the activity's onClick. The
 * binding keeps those six clickable views in its own fields so that unbind can detach their
 * listeners after clearing the activity's fields. unbind may run only once.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.view.NoScrollViewPager;

/**
 * Holds the bound activity until unbind runs. A null target marks the binding as already cleared.
 */
public class KeepGoodHealthHotDetailsActivity_ViewBinding implements Unbinder {
  private KeepGoodHealthHotDetailsActivity target;

  /**
   * The six View fields hold the clickable views apart from the activity's typed fields. unbind
   * nulls the activity's fields first and still needs these views to remove their listeners.
   */
  private View toolbarView;

  private View llHottestView;

  private View llNewestView;

  private View llHighDefinitionView;

  private View llRepertoireView;

  private View llFamousExpertsView;

  /**
   * Binds against the activity's window decor view, so every id is looked up in the whole window.
   * The content view must already be set, or the required lookups throw.
   */
  @UiThread
  public KeepGoodHealthHotDetailsActivity_ViewBinding(KeepGoodHealthHotDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is missing or
   * the view has another type. The layout must therefore contain every id listed here, with the
   * matching view class.
   */
  @UiThread
  public KeepGoodHealthHotDetailsActivity_ViewBinding(final KeepGoodHealthHotDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For views with a click handler, the raw View is found first and then cast for the field. The
    // same View object then carries both the activity field and the listener.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap reaches onClick once. Every tab row and the toolbar share the same
    // onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHottest = Utils.findRequiredViewAsType(source, R.id.tv_Hottest, "field 'tvHottest'", TextView.class);
    target.cvHottest = Utils.findRequiredViewAsType(source, R.id.cv_Hottest, "field 'cvHottest'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_Hottest, "field 'llHottest' and method 'onClick'");
    target.llHottest = Utils.castView(view, R.id.ll_Hottest, "field 'llHottest'", LinearLayout.class);
    llHottestView = view;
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
    llNewestView = view;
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
    llHighDefinitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRepertoire = Utils.findRequiredViewAsType(source, R.id.tv_Repertoire, "field 'tvRepertoire'", TextView.class);
    target.cvRepertoire = Utils.findRequiredViewAsType(source, R.id.cv_Repertoire, "field 'cvRepertoire'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_Repertoire, "field 'llRepertoire' and method 'onClick'");
    target.llRepertoire = Utils.castView(view, R.id.ll_Repertoire, "field 'llRepertoire'", LinearLayout.class);
    llRepertoireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFamousExperts = Utils.findRequiredViewAsType(source, R.id.tv_Famous_experts, "field 'tvFamousExperts'", TextView.class);
    target.cvFamousExperts = Utils.findRequiredViewAsType(source, R.id.cv_Famous_experts, "field 'cvFamousExperts'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_Famous_experts, "field 'llFamousExperts' and method 'onClick'");
    target.llFamousExperts = Utils.castView(view, R.id.ll_Famous_experts, "field 'llFamousExperts'", LinearLayout.class);
    llFamousExpertsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nsp = Utils.findRequiredViewAsType(source, R.id.nsp, "field 'nsp'", NoScrollViewPager.class);
  }

  /**
   * target is read into a local and the field is nulled before anything else. A second call
   * therefore fails at once with IllegalStateException instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    KeepGoodHealthHotDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvHottest = null;
    target.cvHottest = null;
    target.llHottest = null;
    target.tvNewest = null;
    target.cvNewest = null;
    target.llNewest = null;
    target.tvHighDefinition = null;
    target.cvHighDefinition = null;
    target.llHighDefinition = null;
    target.tvRepertoire = null;
    target.cvRepertoire = null;
    target.llRepertoire = null;
    target.tvFamousExperts = null;
    target.cvFamousExperts = null;
    target.llFamousExperts = null;
    target.nsp = null;

    // Removing the listeners releases the anonymous classes that capture the activity as target.
    // After unbind, the views no longer reference the activity through them.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    llHottestView.setOnClickListener(null);
    llHottestView = null;
    llNewestView.setOnClickListener(null);
    llNewestView = null;
    llHighDefinitionView.setOnClickListener(null);
    llHighDefinitionView = null;
    llRepertoireView.setOnClickListener(null);
    llRepertoireView = null;
    llFamousExpertsView.setOnClickListener(null);
    llFamousExpertsView = null;
  }
}
