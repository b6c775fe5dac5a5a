/*
 * Binds the views of SquareDancingHotDetailsMyAdapterVideoActivity3 through Butter Knife. The
 * constructor resolves the player, list text, root layout and ad container from the source view
 * into the activity's fields, and routes clicks on the player and list text to onClick. unbind
 * clears all of them once and rejects any further call.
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

public class SquareDancingHotDetailsMyAdapterVideoActivity3_ViewBinding implements Unbinder {
	private SquareDancingHotDetailsMyAdapterVideoActivity3 target;

	/**
	 * Click-enabled views held only for detaching their listeners in unbind.
	 */
	private View videoPlayerView;
	private View tvListView;

	public SquareDancingHotDetailsMyAdapterVideoActivity3_ViewBinding(SquareDancingHotDetailsMyAdapterVideoActivity3 target) {
		// Uses the decor view as the root, so binding must follow setting the layout.
		this(target, target.getWindow().getDecorView());
	}

	public SquareDancingHotDetailsMyAdapterVideoActivity3_ViewBinding(final SquareDancingHotDetailsMyAdapterVideoActivity3 target, View source) {
		this.target = target;

		View view;
		// Throws when the view is absent; the message names the field and method bound to it.
		view = Utils.findRequiredView(source, R.id.video_player, "field 'videoPlayer' and method 'onClick'");
		target.videoPlayer = Utils.castView(view, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
		videoPlayerView = view;
		// One handler serves both views, and debouncing drops a click that follows too soon after
		// another.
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
		// Plain field bindings; castView and findRequiredViewAsType throw if the view type does
		// not match.
		target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
		target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		SquareDancingHotDetailsMyAdapterVideoActivity3 target = this.target;
		// Fails on a second unbind, because target is nulled on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoPlayer = null;
		target.tvList = null;
		target.activityPlay = null;
		target.mExpressContainer = null;

		// Clearing the listeners keeps later taps from reaching the activity after it is unbound.
		videoPlayerView.setOnClickListener(null);
		videoPlayerView = null;
		tvListView.setOnClickListener(null);
		tvListView = null;
	}
}
