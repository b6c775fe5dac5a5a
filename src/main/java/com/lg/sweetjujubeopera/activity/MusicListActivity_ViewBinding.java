/*
 * Binds MusicListActivity to its layout. The constructor looks up each required view in source by
 * id and stores it in the matching field of target. Five of those views get a debouncing click
 * listener that forwards to target.onClick: the back arrow and the four player icons. A missing id
 * or a view of the wrong type makes the lookup fail, so the layout must contain every id used
 * here.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.view.SlideBarView;
import com.valsator.xiqu.R;

public class MusicListActivity_ViewBinding implements Unbinder {
  /**
   * Each field assignment overwrites whatever target held before, and each setOnClickListener
   * replaces any listener the view already had.
   */
  @UiThread
  public MusicListActivity_ViewBinding(final MusicListActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The found view stays in the shared local so the same object gets both the cast field and the
    // listener. The description string only feeds the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Every listener here passes the clicked view to the same target.onClick, so that method sees
    // one of the five ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.slideBarView = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slideBarView'", SlideBarView.class);
    target.musicTitle = Utils.findRequiredViewAsType(source, R.id.music_title, "field 'musicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_loop, "field 'iconLoop' and method 'onClick'");
    target.iconLoop = Utils.castView(view, R.id.icon_loop, "field 'iconLoop'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_last, "field 'iconLast' and method 'onClick'");
    target.iconLast = Utils.castView(view, R.id.icon_last, "field 'iconLast'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_play_pause, "field 'iconPlayPause' and method 'onClick'");
    target.iconPlayPause = Utils.castView(view, R.id.icon_play_pause, "field 'iconPlayPause'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_next, "field 'iconNext' and method 'onClick'");
    target.iconNext = Utils.castView(view, R.id.icon_next, "field 'iconNext'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.indexChar = Utils.findRequiredViewAsType(source, R.id.indexChar, "field 'indexChar'", TextView.class);
  }

    /**
     * Does nothing: target keeps its view fields and the views keep their listeners after this
     * call.
     */
    @Override
    public void unbind() {
    }
}
