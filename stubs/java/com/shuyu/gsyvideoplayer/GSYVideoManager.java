// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), not served: acts on the player that
// started last.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer currentPlayer;

    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.release();
        }
        currentPlayer = player;
    }

    public static void onPause() {
        if (currentPlayer != null) {
            currentPlayer.onVideoPause();
        }
    }

    public static void onResume() {
        if (currentPlayer != null) {
            currentPlayer.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

    /**
     * The context is ignored and the last started player is asked; GSYVideoPlayer looks for the
     * full-screen view in the context's window.
     */
    public static boolean backFromWindowFull(Context context) {
        return currentPlayer != null && currentPlayer.backFromFull();
    }
}
