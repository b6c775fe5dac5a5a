// Stand-in for GSYVideoPlayer's GSYVideoHelper (com.shuyu.gsyvideoplayer.utils), not served: one player moved into
// the list row chosen to play; other rows show their cover.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * This stub has no full-screen or small-window modes, which GSYVideoPlayer's helper offers.
 */
public class GSYVideoHelper {
    private final StandardGSYVideoPlayer player;
    private final Map<String, ViewGroup> containers = new HashMap<>();
    private GSYVideoHelperBuilder builder;
    private int playPosition = -1;
    private String playTag = "";

    public GSYVideoHelper(Context context) {
        player = new StandardGSYVideoPlayer(context);
    }

    public void setGsySmallVideoHelperBuilder(GSYVideoHelperBuilder builder) {
        this.builder = builder;
    }

    public void addVideoPlayer(int position, View cover, String tag, ViewGroup container, View playBtn) {
        containers.put(tag + position, container);
        if (position == playPosition && tag.equals(playTag)) {
            putPlayerInto(container);
            playBtn.setVisibility(View.INVISIBLE);
        } else {
            if (player.getParent() == container) {
                player.release();
            }
            container.removeAllViews();
            container.addView(cover);
            playBtn.setVisibility(View.VISIBLE);
        }
    }

    public void setPlayPositionAndTag(int playPosition, String playTag) {
        this.playPosition = playPosition;
        this.playTag = playTag;
    }

    public void startPlay() {
        putPlayerInto(containers.get(playTag + playPosition));
        player.setUp(builder.url, false, builder.videoTitle);
        player.startPlayLogic();
    }

    private void putPlayerInto(ViewGroup container) {
        if (player.getParent() == container) {
            return;
        }
        if (player.getParent() != null) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        container.removeAllViews();
        container.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Only the url and title are kept in this stub, while GSYVideoPlayer's builder carries many
     * more play options.
     */
    public static class GSYVideoHelperBuilder {
        private String url;
        private String videoTitle;

        public GSYVideoHelperBuilder setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
            return this;
        }

        public GSYVideoHelperBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
