/*
 * Holds a list of repertory entries with a success flag. Each ResultBean carries an id, name,
 * category, description, icon and two counts. No method does more than read or write a field.
 */
package com.lg.sweetjujubeopera.bean;

import java.util.List;

public class AudioRepertoryListBean {

    private boolean success;
    /**
     * Null when unset. An empty list and a missing list are different states, and callers must
     * handle both.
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

        private String category_name;
        private String desp;
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int repertory_id;
        private String repertory_name;
        /**
         * Stored as given; this class neither checks nor builds the string.
         */
        private String icon;
        /**
         * track_count and play_count are plain ints that default to 0 and are not checked for
         * negative values.
         */
        private int track_count;
        private int play_count;

        public int getPlay_count() {
            return play_count;
        }

        public void setPlay_count(int play_count) {
            this.play_count = play_count;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getDesp() {
            return desp;
        }

        public void setDesp(String desp) {
            this.desp = desp;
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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getTrack_count() {
            return track_count;
        }

        public void setTrack_count(int track_count) {
            this.track_count = track_count;
        }
    }
}
