/*
 * Binds the views of SquareDancingFamousExpertsDetailsMyAdapterVideoActivity through Butter Knife.
 * The constructor finds the video player, list text, root layout and ad container under the source
 * view, assigns them to the activity's fields, and routes clicks on the player and list text to
 * onClick. unbind clears the fields and click listeners and may run only once.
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

public class SquareDancingFamousExpertsDetailsMyAdapterVideoActivity_ViewBinding implements Unbinder {
	private SquareDancingFamousExpertsDetailsMyAdapterVideoActivity target;

	/**
	 * References to the clickable views, kept only so unbind can detach their listeners.
	 */
	private View videoPlayerView;
	private View tvListView;

	public SquareDancingFamousExpertsDetailsMyAdapterVideoActivity_ViewBinding(SquareDancingFamousExpertsDetailsMyAdapterVideoActivity target) {
		// Uses the activity's decor view as the search root, so the layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public SquareDancingFamousExpertsDetailsMyAdapterVideoActivity_ViewBinding(final SquareDancingFamousExpertsDetailsMyAdapterVideoActivity target, View source) {
		this.target = target;

		View view;
		// A missing view id throws here with a message naming the field, and the binding does not
		// continue.
		view = Utils.findRequiredView(source, R.id.video_player, "field 'videoPlayer' and method 'onClick'");
		target.videoPlayer = Utils.castView(view, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
		videoPlayerView = view;
		// Both clickable views share one activity handler, which tells them apart by view id.
		// Debouncing stops rapid repeat clicks from calling it twice.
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
		// These two views only get assigned; they have no click handlers.
		target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
		target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		SquareDancingFamousExpertsDetailsMyAdapterVideoActivity target = this.target;
		// Calling unbind again throws, because target was cleared the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoPlayer = null;
		target.tvList = null;
		target.activityPlay = null;
		target.mExpressContainer = null;

		// Detaching the listeners stops later clicks from calling the activity once it is unbound.
		videoPlayerView.setOnClickListener(null);
		videoPlayerView = null;
		tvListView.setOnClickListener(null);
		tvListView = null;
	}
}
