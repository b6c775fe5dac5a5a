/*
 * Looks up the my_list view in the source view and assigns it, cast to LoadMoreListView, to the
 * myList field of a HotDetails target; unbind clears it.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.view.LoadMoreListView;

public class HotDetails_ViewBinding implements Unbinder {
  private HotDetails target;

  public HotDetails_ViewBinding(HotDetails target, View source) {
    this.target = target;

    target.myList = Utils.findRequiredViewAsType(source, R.id.my_list, "field 'myList'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    // Once the target is null, any later unbind call throws rather than clearing again.
    HotDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myList = null;
  }
}
