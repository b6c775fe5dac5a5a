/*
 * Binds CollectActivity's views. It looks up the back icon, the toolbar and the RecyclerView by id
 * under source. ButterKnife's findRequired calls throw if a view is missing or has the wrong type.
 * Clicks on the back icon go through a debouncing listener to target.onClick().
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * The quoted description strings appear in the exception message when a required view cannot be
   * found.
   */
  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

    /**
     * The method is empty, so the bound fields and the click listener stay attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
