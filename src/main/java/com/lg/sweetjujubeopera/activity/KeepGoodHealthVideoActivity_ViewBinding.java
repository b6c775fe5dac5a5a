/*
 * Attaches the views of KeepGoodHealthVideoActivity to its fields and clears them later. Without
 * an explicit source, the window's decor view is searched. The full constructor finds video_player
 * and tv_list, writes them into the activity and passes clicks on both to target.onClick through a
 * debouncing listener. It then finds activity_play and express_container. unbind runs once: it
 * nulls the four fields and removes both listeners, and a second call throws
 * IllegalStateException.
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

public class KeepGoodHealthVideoActivity_ViewBinding implements Unbinder {
	private KeepGoodHealthVideoActivity target;

	private View videoPlayerView;
	private View tvListView;

	public KeepGoodHealthVideoActivity_ViewBinding(KeepGoodHealthVideoActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public KeepGoodHealthVideoActivity_ViewBinding(final KeepGoodHealthVideoActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent. The view is held so that unbind can
		// remove its click listener.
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
		KeepGoodHealthVideoActivity target = this.target;
		// target set to null serves as the record that unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoPlayer = null;
		target.tvList = null;
		target.activityPlay = null;
		target.mExpressContainer = null;

		// Clearing the listeners first means that no click reaches the activity after unbinding.
		videoPlayerView.setOnClickListener(null);
		videoPlayerView = null;
		tvListView.setOnClickListener(null);
		tvListView = null;
	}
}
