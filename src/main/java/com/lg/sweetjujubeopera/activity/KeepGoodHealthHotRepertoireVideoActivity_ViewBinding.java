/*
 * Connects the views of KeepGoodHealthHotRepertoireVideoActivity to its fields and later
 * disconnects them. The one-argument constructor uses the window's decor view as the source. The
 * two-argument constructor looks up video_player and tv_list, stores them in the activity and
 * sends clicks on both to target.onClick through a debouncing listener. It then looks up
 * activity_play and express_container. unbind nulls those four fields and removes both click
 * listeners, and it throws IllegalStateException if it is called a second time.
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

public class KeepGoodHealthHotRepertoireVideoActivity_ViewBinding implements Unbinder {
	private KeepGoodHealthHotRepertoireVideoActivity target;

	private View videoPlayerView;
	private View tvListView;

	public KeepGoodHealthHotRepertoireVideoActivity_ViewBinding(KeepGoodHealthHotRepertoireVideoActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public KeepGoodHealthHotRepertoireVideoActivity_ViewBinding(final KeepGoodHealthHotRepertoireVideoActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is missing from source. The view is kept so that
		// unbind can remove its listener later.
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
		KeepGoodHealthHotRepertoireVideoActivity target = this.target;
		// target doubles as the bound flag, and null means unbind has already run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoPlayer = null;
		target.tvList = null;
		target.activityPlay = null;
		target.mExpressContainer = null;

		// Listeners are removed before the references are dropped, so these views stop calling
		// back into the activity.
		videoPlayerView.setOnClickListener(null);
		videoPlayerView = null;
		tvListView.setOnClickListener(null);
		tvListView = null;
	}
}
