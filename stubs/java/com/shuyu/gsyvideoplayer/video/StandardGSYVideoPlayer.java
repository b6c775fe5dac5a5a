// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video), not served: a FrameLayout
// holding DKPlayer's served VideoView, which plays the URL, under a title line.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import xyz.doikki.videoplayer.player.VideoView;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final TextView titleView;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * cacheWithPlay is ignored, so nothing is cached while playing, as GSYVideoPlayer does when it
     * is true; the result is always true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        videoView.release();
        videoView.setUrl(url);
        titleView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        GSYVideoManager.setCurrentPlayer(this);
        videoView.start();
    }

    public void onVideoPause() {
        videoView.pause();
    }

    public void onVideoResume() {
        videoView.resume();
    }

    public void release() {
        videoView.release();
    }

    /** Leaves full screen; false when the player was not in full screen. */
    public boolean backFromFull() {
        if (!videoView.isFullScreen()) {
            return false;
        }
        videoView.stopFullScreen();
        return true;
    }
}
