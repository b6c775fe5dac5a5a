package com.lg.sweetjujubeopera.bean;

import java.util.List;

/**
 * Videos recommended under the player (recommendVideoList).
 */
public class NewListBean {

    private boolean success;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int id;
        private String name;
        private String video_url;
        private String cover_url;
        private int play_count;
        private int duration;
        private String video_ad;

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

        public String getVideo_ad() {
            return video_ad;
        }

        @Override
        public String toString() {
            return "ResultBean{id=" + id + ", name='" + name + "', video_url='" + video_url + "'}";
        }
    }
}
