/*
 * Binds HotDetailsActivity's views from the root view. The toolbar and the five tab rows each get
 * a listener that passes the click to the activity's one onClick, which picks the action by view
 * id. Labels, cards, the back icon, the title, rv3 and the pager are only stored. Every lookup is
 * a required one, so the layout must hold each id with the expected type.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.view.NoScrollViewPager;
import com.valsator.xiqu.R;

public class HotDetailsActivity_ViewBinding implements Unbinder {
  @UiThread
  public HotDetailsActivity_ViewBinding(final HotDetailsActivity target, View source) {
    // Reused for each clickable view: it holds the found view long enough to store it and attach
    // its listener.
    View view;
    // Plain lookups with no listener; the back icon gets no click handling in this binding.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The toolbar is both stored and made clickable, which is how the activity's onClick gets the
    // toolbar id and finishes.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick, which
    // matters here because each tab click restyles every tab and moves the pager.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each tab binds its label and card first, then its row, the only one of the three that gets a
    // listener here.
    target.tvHottest = Utils.findRequiredViewAsType(source, R.id.tv_Hottest, "field 'tvHottest'", TextView.class);
    target.cvHottest = Utils.findRequiredViewAsType(source, R.id.cv_Hottest, "field 'cvHottest'", CardView.class);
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
    // The repertoire and artist rows get listeners the same way whether or not initContent hides
    // them.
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
    // Stored with no listener; the pager changes page only through the activity's onClick and
    // initContent.
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    target.nsp = Utils.findRequiredViewAsType(source, R.id.nsp, "field 'nsp'", NoScrollViewPager.class);
  }

  /**
   * Nothing is released; fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
