/*
 * Response holder for a tab's categories: a success flag and a list of entries, each with a name,
 * an id, a cover image, a video count and two display settings.
 */
package com.lg.sweetjujubeopera.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Categories of one tab (recommendXiQuCategoryList).
 */
public class HotBean {

    private boolean success;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Serializable, so an entry can be put whole into an Intent or Bundle extra.
     */
    public static class ResultBean implements Serializable {

        private String name;
        /**
         * The id is a String here, while other beans in this package keep category_id as an int.
         */
        private String id;
        private String cover_url;
        private int video_count;
        /**
         * show_artist and show_repertory are plain ints, not booleans; the getters return them
         * unchanged.
         */
        private int show_artist;
        private int show_repertory;

        /**
         * The all-fields constructor lets code build an entry without a response, since the class
         * has no setters.
         */
        public ResultBean(String name, String id, String cover_url, int video_count, int show_artist, int show_repertory) {
            this.name = name;
            this.id = id;
            this.cover_url = cover_url;
            this.video_count = video_count;
            this.show_artist = show_artist;
            this.show_repertory = show_repertory;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getVideo_count() {
            return video_count;
        }

        public int getShow_artist() {
            return show_artist;
        }

        public int getShow_repertory() {
            return show_repertory;
        }
    }
}
