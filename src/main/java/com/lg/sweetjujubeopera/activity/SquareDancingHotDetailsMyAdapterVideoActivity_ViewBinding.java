/*
 * Binds the views of SquareDancingHotDetailsMyAdapterVideoActivity through Butter Knife. The
 * constructor finds the player, list text, root layout and ad container under the source view,
 * stores them in the activity, and connects clicks on the player and list text to its onClick.
 * unbind nulls those fields, removes the listeners, and may be called only once.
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

public class SquareDancingHotDetailsMyAdapterVideoActivity_ViewBinding implements Unbinder {
	private SquareDancingHotDetailsMyAdapterVideoActivity target;

	/**
	 * Hold the clickable views so unbind can take off their listeners.
	 */
	private View videoPlayerView;
	private View tvListView;

	public SquareDancingHotDetailsMyAdapterVideoActivity_ViewBinding(SquareDancingHotDetailsMyAdapterVideoActivity target) {
		// The decor view is the search root, which needs the content view already set.
		this(target, target.getWindow().getDecorView());
	}

	public SquareDancingHotDetailsMyAdapterVideoActivity_ViewBinding(final SquareDancingHotDetailsMyAdapterVideoActivity target, View source) {
		this.target = target;

		View view;
		// A missing id throws right away, and the message names the field and click method.
		view = Utils.findRequiredView(source, R.id.video_player, "field 'videoPlayer' and method 'onClick'");
		target.videoPlayer = Utils.castView(view, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
		videoPlayerView = view;
		// The debouncing listener ignores a quick repeat tap, then passes the view to the
		// activity's onClick.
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
		// Bound as plain fields; the lookup checks both that the view exists and its type.
		target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
		target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		SquareDancingHotDetailsMyAdapterVideoActivity target = this.target;
		// A null target means the bindings were already cleared, so a repeat call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoPlayer = null;
		target.tvList = null;
		target.activityPlay = null;
		target.mExpressContainer = null;

		// Listeners are detached so clicks made after unbind do not reach the activity.
		videoPlayerView.setOnClickListener(null);
		videoPlayerView = null;
		tvListView.setOnClickListener(null);
		tvListView = null;
	}
}
