/*
 * Holds a list of track entries with a success flag. Each ResultBean describes one track: artist,
 * repertory, title, play count, duration, URL and a type string. Accessors only read or write
 * fields, and type is the one field given a starting value.
 */
package com.lg.sweetjujubeopera.bean;

import java.util.List;

public class AudioTrackListBean {

    private boolean success;
    /**
     * Null when unset, so check for it before iterating.
     */
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String artist;
        /**
         * artist_id and repertory_id are ints while id is a String, so the track id is not
         * interchangeable with the other ids.
         */
        private int artist_id;
        private String desp;
        /**
         * A plain int with no unit or range enforced here.
         */
        private int duration;
        private String id;
        private int playcnt;
        /**
         * Same name and type as repertory_id in AudioRepertoryListBean.ResultBean.
         */
        private int repertory_id;
        private String repertory_name;
        private String title;
        /**
         * Starts as the empty string, so getType returns "" rather than null unless setType stores
         * null. Unlike the other fields it is package-private, so same-package code can change it
         * directly.
         */
        String type = "";
        /**
         * Stored as given; no URL checking happens here.
         */
        private String video_url;

        public String getArtist() {
            return artist;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public int getArtist_id() {
            return artist_id;
        }

        public void setArtist_id(int artist_id) {
            this.artist_id = artist_id;
        }

        public String getDesp() {
            return desp;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPlaycnt() {
            return playcnt;
        }

        public void setPlaycnt(int playcnt) {
            this.playcnt = playcnt;
        }

        public int getRepertory_id() {
            return repertory_id;
        }

        public void setRepertory_id(int repertory_id) {
            this.repertory_id = repertory_id;
        }

        public String getRepertory_name() {
            return repertory_name;
        }

        public void setRepertory_name(String repertory_name) {
            this.repertory_name = repertory_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
