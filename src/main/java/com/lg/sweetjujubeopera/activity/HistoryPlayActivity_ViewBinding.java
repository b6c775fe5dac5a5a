/*
 * Binds HistoryPlayActivity's layout through ButterKnife in the same way. Three views are found
 * under the given root, and the video player and list label are both routed to the activity's
 * onClick. unbind clears the three fields, then detaches the two click listeners it kept.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class HistoryPlayActivity_ViewBinding implements Unbinder {
  private HistoryPlayActivity target;

  private View videoPlayerView;

  private View tvListView;

  @UiThread
  public HistoryPlayActivity_ViewBinding(HistoryPlayActivity target) {
    // With no explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryPlayActivity_ViewBinding(final HistoryPlayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.video_player, "field 'videoPlayer' and method 'onClick'");
    target.videoPlayer = Utils.castView(view, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    videoPlayerView = view;
    // Rapid repeat clicks are swallowed by the debouncing listener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tvList' and method 'onClick'");
    target.tvList = Utils.castView(view, R.id.tv_list, "field 'tvList'", TextView.class);
    tvListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryPlayActivity target = this.target;
    // Calling unbind twice throws, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.tvList = null;
    target.mExpressContainer = null;

    // The saved views are needed here because the activity's own fields were just nulled.
    videoPlayerView.setOnClickListener(null);
    videoPlayerView = null;
    tvListView.setOnClickListener(null);
    tvListView = null;
  }
}
