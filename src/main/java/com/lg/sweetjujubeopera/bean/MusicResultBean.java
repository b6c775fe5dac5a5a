/*
 * Response holder for a list of dance tracks, each with display text, a duration, a video URL and
 * a dance id, plus two flags for screen state.
 */
package com.lg.sweetjujubeopera.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Dance music list (recommendXiQuMusicList).
 */
public class MusicResultBean {

    private boolean success;
    /**
     * Typed as ArrayList, which is Serializable, and each MusicBean is Serializable too, so the
     * whole list can be serialized.
     */
    private ArrayList<MusicBean> result;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<MusicBean> getResult() {
        return result;
    }

    public static class MusicBean implements Serializable {

        private String title;
        private String artist;
        private int duration;
        private String video_url;
        /**
         * pinyin is returned as received; nothing here derives it from the title.
         */
        private String pinyin;
        private String danceid;
        /**
         * Screen state, not sent by the server.
         */
        private boolean selected;
        /**
         * Like selected, playing starts false and changes only through its setter; both flags are
         * serialized with the rest of the object.
         */
        private boolean playing;

        public String getTitle() {
            return title;
        }

        public String getArtist() {
            return artist;
        }

        public int getDuration() {
            return duration;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getDanceid() {
            return danceid;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }
    }
}
