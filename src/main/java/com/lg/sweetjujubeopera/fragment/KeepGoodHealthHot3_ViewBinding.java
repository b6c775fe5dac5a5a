/*
 * Binds and clears the myList view of KeepGoodHealthHot3: the constructor finds R.id.my_list in
 * the source view as a LoadMoreListView and fails if it is absent, and unbind nulls the field
 * once, throwing if called again.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.view.LoadMoreListView;

public class KeepGoodHealthHot3_ViewBinding implements Unbinder {
  private KeepGoodHealthHot3 target;

  public KeepGoodHealthHot3_ViewBinding(KeepGoodHealthHot3 target, View source) {
    this.target = target;

    target.myList = Utils.findRequiredViewAsType(source, R.id.my_list, "field 'myList'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    KeepGoodHealthHot3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myList = null;
  }
}
