/*
 * Binds the search screen's six views by id into the activity's fields and routes clicks on the
 * back and search icons to its onClick, which tells them apart by view id. Each lookup throws,
 * naming the field, if the id is missing or the view has another type. The click listeners
 * debounce, so a second click that arrives before the first has been processed is dropped. unbind
 * does nothing.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class SearchActivity_ViewBinding implements Unbinder {
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // untyped view is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'gridView'", GridView.class);
  }

    @Override
    public void unbind() {
    }
}
