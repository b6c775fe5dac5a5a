/*
 * Binds the view with id my_list to the target's myList field as a LoadMoreListView. unbind clears
 * that field and drops the reference to the target.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.view.LoadMoreListView;

public class KeepGoodHealthHot_ViewBinding implements Unbinder {
  private KeepGoodHealthHot target;

  public KeepGoodHealthHot_ViewBinding(KeepGoodHealthHot target, View source) {
    this.target = target;

    target.myList = Utils.findRequiredViewAsType(source, R.id.my_list, "field 'myList'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    KeepGoodHealthHot target = this.target;
    // Calling unbind a second time throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myList = null;
  }
}
