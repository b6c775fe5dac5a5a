/*
 * Binds SquareDancingHotDetails3's myList field to the my_list view when constructed, and clears
 * that field again on unbind.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.view.LoadMoreListView;

public class SquareDancingHotDetails3_ViewBinding implements Unbinder {
  private SquareDancingHotDetails3 target;

  @UiThread
  public SquareDancingHotDetails3_ViewBinding(SquareDancingHotDetails3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no my_list view or it is not a
    // LoadMoreListView.
    target.myList = Utils.findRequiredViewAsType(source, R.id.my_list, "field 'myList'", LoadMoreListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareDancingHotDetails3 target = this.target;
    // Nulling target makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myList = null;
  }
}
