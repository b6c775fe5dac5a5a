/*
 * Connects HotDetails2 to its layout: the constructor looks up the my_list view in source and
 * stores it in the fragment's myList field, and unbind clears that field and drops the fragment.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.view.LoadMoreListView;

public class HotDetails2_ViewBinding implements Unbinder {
  private HotDetails2 target;

  public HotDetails2_ViewBinding(HotDetails2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if my_list is missing or is not a LoadMoreListView, using the
    // field description in its message.
    target.myList = Utils.findRequiredViewAsType(source, R.id.my_list, "field 'myList'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    HotDetails2 target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myList = null;
  }
}
