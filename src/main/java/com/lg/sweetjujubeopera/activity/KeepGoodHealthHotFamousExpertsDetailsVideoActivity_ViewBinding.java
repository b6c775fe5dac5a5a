/*
 * Connects a KeepGoodHealthHotFamousExpertsDetailsVideoActivity to its video player, list label,
 * root layout and ad container through ButterKnife's Unbinder contract. The player and the list
 * label get debounced click listeners that call the activity's onClick with the tapped view. The
 * binding keeps both views so unbind can detach them after clearing the activity's fields. unbind
 * may run once; a second call throws IllegalStateException.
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

public class KeepGoodHealthHotFamousExpertsDetailsVideoActivity_ViewBinding implements Unbinder {
  private KeepGoodHealthHotFamousExpertsDetailsVideoActivity target;

  private View videoPlayerView;

  private View tvListView;

  @UiThread
  public KeepGoodHealthHotFamousExpertsDetailsVideoActivity_ViewBinding(KeepGoodHealthHotFamousExpertsDetailsVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeepGoodHealthHotFamousExpertsDetailsVideoActivity_ViewBinding(final KeepGoodHealthHotFamousExpertsDetailsVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // Setting a click listener on the player makes the whole player view clickable. Its taps reach
    // the same onClick as those on tvList, which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.video_player, "field 'videoPlayer' and method 'onClick'");
    target.videoPlayer = Utils.castView(view, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    videoPlayerView = view;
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
    // activityPlay and mExpressContainer are required but have no listener, so unbind only nulls
    // them.
    target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepGoodHealthHotFamousExpertsDetailsVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.tvList = null;
    target.activityPlay = null;
    target.mExpressContainer = null;

    videoPlayerView.setOnClickListener(null);
    videoPlayerView = null;
    tvListView.setOnClickListener(null);
    tvListView = null;
  }
}
