/*
 * Binds the views of KeepGoodHealthVideoActivity2 and releases them again. Given only the
 * activity, the binding takes its window's decor view as the source. The full constructor finds
 * video_player and tv_list, assigns them to the activity's fields and forwards their clicks to
 * target.onClick through a debouncing listener. After that it finds activity_play and
 * express_container. A single unbind call clears the four fields and both listeners, and a repeat
 * call throws IllegalStateException.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class KeepGoodHealthVideoActivity2_ViewBinding implements Unbinder {
	private KeepGoodHealthVideoActivity2 target;

	private View videoPlayerView;
	private View tvListView;

	public KeepGoodHealthVideoActivity2_ViewBinding(KeepGoodHealthVideoActivity2 target) {
		this(target, target.getWindow().getDecorView());
	}

	public KeepGoodHealthVideoActivity2_ViewBinding(final KeepGoodHealthVideoActivity2 target, View source) {
		this.target = target;

		View view;
		// A missing id makes findRequiredView throw. The found view is kept for detaching its
		// listener in unbind.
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
		target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
		target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		KeepGoodHealthVideoActivity2 target = this.target;
		// A null target marks the bindings as already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoPlayer = null;
		target.tvList = null;
		target.activityPlay = null;
		target.mExpressContainer = null;

		// The click listeners are taken off first, so the views no longer reach the activity once
		// the references are gone.
		videoPlayerView.setOnClickListener(null);
		videoPlayerView = null;
		tvListView.setOnClickListener(null);
		tvListView = null;
	}
}
