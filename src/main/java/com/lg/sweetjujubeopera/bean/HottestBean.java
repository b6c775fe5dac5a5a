/*
 * Response holder for a page of videos; each entry carries the video's URLs, counts and duration,
 * plus the ids and names of its category, artist and repertory. Only digg_count, digged and type
 * have setters, so a screen can change those on an entry it holds while the rest stays as filled.
 */
package com.lg.sweetjujubeopera.bean;

import java.util.List;

/**
 * A page of videos (recommendXiQuVideoList, getXiQuVideoHotList, getXiQuVideoListByArtist, …).
 */
public class HottestBean {

    private boolean success;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * NewListBean.ResultBean extends this class, so fields added here also appear on recommended
     * videos.
     */
    public static class ResultBean {

        private int id;
        private String name;
        private String video_url;
        private String cover_url;
        private int play_count;
        private int duration;
        /**
         * Unlike play_count this is a long; callers mixing the two in arithmetic get long results.
         */
        private long digg_count;
        private boolean digged;
        private int category_id;
        private String category_name;
        private int artist_id;
        private String artist_name;
        private int repertory_id;
        private String repertory_name;
        /**
         * video_ad and play_mode are kept as strings as received; nothing here interprets them.
         */
        private String video_ad;
        private String play_mode;
        /**
         * Row type in the lists; 0 for a video.
         */
        private int type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getPlay_count() {
            return play_count;
        }

        public int getDuration() {
            return duration;
        }

        public long getDigg_count() {
            return digg_count;
        }

        /**
         * Changes only this object; nothing in this class sends the new count anywhere.
         */
        public void setDigg_count(long digg_count) {
            this.digg_count = digg_count;
        }

        public boolean isDigged() {
            return digged;
        }

        public void setDigged(boolean digged) {
            this.digged = digged;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public int getArtist_id() {
            return artist_id;
        }

        public String getArtist_name() {
            return artist_name;
        }

        public int getRepertory_id() {
            return repertory_id;
        }

        public String getRepertory_name() {
            return repertory_name;
        }

        public String getVideo_ad() {
            return video_ad;
        }

        public String getPlay_mode() {
            return play_mode;
        }

        public int getType() {
            return type;
        }

        /**
         * Lets a list mark an entry as a row type other than the video row 0.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
