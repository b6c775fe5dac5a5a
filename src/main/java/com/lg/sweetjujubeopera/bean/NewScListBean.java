/*
 * Response holder for a user's collected videos: a success flag and entries with identity, title,
 * media URLs, play count, duration and category.
 */
package com.lg.sweetjujubeopera.bean;

import java.util.List;

/**
 * Videos a user has collected (getXiQuVideoDiggInfo).
 */
public class NewScListBean {

    private boolean success;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Unlike HottestBean.ResultBean, this entry has no setters and no digg or artist fields.
     */
    public static class ResultBean {

        private int id;
        /**
         * The title field is named video_title here, where the video beans in this package use
         * name, so converting between them means mapping it by hand.
         */
        private String video_title;
        private String video_url;
        private String cover_url;
        private int play_count;
        private int duration;
        private int category_id;

        public int getId() {
            return id;
        }

        public String getVideo_title() {
            return video_title;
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

        public int getCategory_id() {
            return category_id;
        }
    }
}
