/*
 * Binds the views of RepertoireDetailsVideoActivity through Butter Knife. The constructor looks up
 * each required view under the source view, stores it in the activity's fields, and sends clicks
 * on the video player and the list text to the activity's onClick. unbind reverses this by
 * clearing the fields and listeners.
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

public class RepertoireDetailsVideoActivity_ViewBinding implements Unbinder {
	private RepertoireDetailsVideoActivity target;

	/**
	 * The clickable views are kept here so unbind can remove their listeners after the activity's
	 * fields are cleared.
	 */
	private View videoPlayerView;
	private View tvListView;

	public RepertoireDetailsVideoActivity_ViewBinding(RepertoireDetailsVideoActivity target) {
		// Without a source view, the window's decor view is searched, so this must run after the
		// content view is set.
		this(target, target.getWindow().getDecorView());
	}

	public RepertoireDetailsVideoActivity_ViewBinding(final RepertoireDetailsVideoActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is missing from the layout, and the text names the
		// field and method for the error.
		view = Utils.findRequiredView(source, R.id.video_player, "field 'videoPlayer' and method 'onClick'");
		target.videoPlayer = Utils.castView(view, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
		videoPlayerView = view;
		// The debouncing listener drops a click that comes right after another, so a double tap
		// does not call onClick twice.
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
		RepertoireDetailsVideoActivity target = this.target;
		// A second call to unbind fails fast, because target is cleared after the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoPlayer = null;
		target.tvList = null;
		target.activityPlay = null;
		target.mExpressContainer = null;

		// Listeners are removed so the views no longer call back into the activity.
		videoPlayerView.setOnClickListener(null);
		videoPlayerView = null;
		tvListView.setOnClickListener(null);
		tvListView = null;
	}
}
