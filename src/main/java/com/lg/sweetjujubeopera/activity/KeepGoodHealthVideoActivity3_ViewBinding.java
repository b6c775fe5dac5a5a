/*
 * Wires the views of KeepGoodHealthVideoActivity3 into its fields and removes them again. The
 * single-argument constructor passes the window's decor view on as the source. The main
 * constructor looks up video_player and tv_list, assigns them and routes clicks on either to
 * target.onClick through a debouncing listener. Then it looks up activity_play and
 * express_container. unbind works once: it nulls the four activity fields, detaches both click
 * listeners and throws IllegalStateException on any further call.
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

public class KeepGoodHealthVideoActivity3_ViewBinding implements Unbinder {
	private KeepGoodHealthVideoActivity3 target;

	private View videoPlayerView;
	private View tvListView;

	public KeepGoodHealthVideoActivity3_ViewBinding(KeepGoodHealthVideoActivity3 target) {
		this(target, target.getWindow().getDecorView());
	}

	public KeepGoodHealthVideoActivity3_ViewBinding(final KeepGoodHealthVideoActivity3 target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if source lacks this id. The reference is kept so unbind can
		// clear the listener.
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
		KeepGoodHealthVideoActivity3 target = this.target;
		// Setting target to null is what marks the bindings as cleared, and it makes a second
		// unbind fail.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoPlayer = null;
		target.tvList = null;
		target.activityPlay = null;
		target.mExpressContainer = null;

		// Detaching the listeners stops these views from calling the activity after unbind.
		videoPlayerView.setOnClickListener(null);
		videoPlayerView = null;
		tvListView.setOnClickListener(null);
		tvListView = null;
	}
}
