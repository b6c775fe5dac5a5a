/*
 * Binds the views of SquareDancingHotDetailsMyAdapterVideoActivity2 through Butter Knife. Building
 * the binder looks up the player, list text, root layout and ad container, fills the activity's
 * fields, and sends clicks on the player and list text to its onClick. unbind undoes the field
 * assignments and listeners, and throws if it is called twice.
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

public class SquareDancingHotDetailsMyAdapterVideoActivity2_ViewBinding implements Unbinder {
	private SquareDancingHotDetailsMyAdapterVideoActivity2 target;

	/**
	 * Kept so unbind can remove the click listeners set in the constructor.
	 */
	private View videoPlayerView;
	private View tvListView;

	public SquareDancingHotDetailsMyAdapterVideoActivity2_ViewBinding(SquareDancingHotDetailsMyAdapterVideoActivity2 target) {
		// Searches from the window's decor view, so the content view must be set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	public SquareDancingHotDetailsMyAdapterVideoActivity2_ViewBinding(final SquareDancingHotDetailsMyAdapterVideoActivity2 target, View source) {
		this.target = target;

		View view;
		// The lookup throws when the layout lacks the id, and the text says which field and method
		// needed it.
		view = Utils.findRequiredView(source, R.id.video_player, "field 'videoPlayer' and method 'onClick'");
		target.videoPlayer = Utils.castView(view, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
		videoPlayerView = view;
		// Clicks pass through a debouncing listener, so a fast second tap is dropped before
		// onClick.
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
		// Assigned without click handling; a wrong view type here throws during binding.
		target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
		target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		SquareDancingHotDetailsMyAdapterVideoActivity2 target = this.target;
		// target doubles as the bound flag: null means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoPlayer = null;
		target.tvList = null;
		target.activityPlay = null;
		target.mExpressContainer = null;

		// The listeners are removed and the references dropped, so no click reaches the activity
		// after unbinding.
		videoPlayerView.setOnClickListener(null);
		videoPlayerView = null;
		tvListView.setOnClickListener(null);
		tvListView = null;
	}
}
