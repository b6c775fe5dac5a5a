/*
 * Binds NewHotDetailsActivity to its layout. Each id is looked up in source and stored in the
 * field of the same name on target. The back, more1 and more2 views get a debouncing listener that
 * forwards to target.onClick, where the activity switches on the id. A missing id or a view of
 * another type makes the lookup fail, so the layout must hold all thirteen ids.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

public class NewHotDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Fills all thirteen bound fields. The activity's methods read them directly, so they stay null
   * until this constructor has run.
   */
  @UiThread
  public NewHotDetailsActivity_ViewBinding(final NewHotDetailsActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The debouncing listener drops a click that follows another before the main thread's next
    // frame, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up by R.id.title, the same id the activity's @BindView names.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.more1, "field 'more1' and method 'onClick'");
    target.more1 = Utils.castView(view, R.id.more1, "field 'more1'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more2, "field 'more2' and method 'onClick'");
    target.more2 = Utils.castView(view, R.id.more2, "field 'more2'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    target.box2 = Utils.findRequiredViewAsType(source, R.id.box2, "field 'box2'", LinearLayout.class);
    target.list3 = Utils.findRequiredViewAsType(source, R.id.list3, "field 'list3'", RecyclerView.class);
    target.box3 = Utils.findRequiredViewAsType(source, R.id.box3, "field 'box3'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This FrameLayout is the container that the activity's ad callbacks clear and fill.
    target.ivListitemExpress = Utils.findRequiredViewAsType(source, R.id.iv_listitem_express, "field 'ivListitemExpress'", FrameLayout.class);
  }

    /**
     * Does nothing: the fields and listeners set by the constructor stay attached after this call.
     */
    @Override
    public void unbind() {
    }
}
