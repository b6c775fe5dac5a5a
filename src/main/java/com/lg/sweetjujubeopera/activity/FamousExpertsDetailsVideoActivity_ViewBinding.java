/*
 * Connects FamousExpertsDetailsVideoActivity to its layout through ButterKnife. The constructor
 * finds four views and stores them in the activity's fields, and it wires the video player and
 * list label to the activity's onClick. The two clickable views are also kept here, so unbind can
 * remove their listeners after it clears the activity's fields.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class FamousExpertsDetailsVideoActivity_ViewBinding implements Unbinder {
  private FamousExpertsDetailsVideoActivity target;

  private View videoPlayerView;

  private View tvListView;

  @UiThread
  public FamousExpertsDetailsVideoActivity_ViewBinding(FamousExpertsDetailsVideoActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousExpertsDetailsVideoActivity_ViewBinding(final FamousExpertsDetailsVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field and method in the message,
    // so a layout change fails here instead of on a null field later.
    view = Utils.findRequiredView(source, R.id.video_player, "field 'videoPlayer' and method 'onClick'");
    target.videoPlayer = Utils.castView(view, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    videoPlayerView = view;
    // The debouncing listener drops clicks that come too soon after the last one; both views share
    // target.onClick, which must tell them apart by view id.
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
    target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousExpertsDetailsVideoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.tvList = null;
    target.activityPlay = null;
    target.mExpressContainer = null;

    // Clearing the listeners means the views no longer hold references back to the activity.
    videoPlayerView.setOnClickListener(null);
    videoPlayerView = null;
    tvListView.setOnClickListener(null);
    tvListView = null;
  }
}
