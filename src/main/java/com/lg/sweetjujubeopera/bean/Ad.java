/*
 * Data holder for an ad settings result: a success flag plus a nested ResultBean with identifiers
 * for each ad slot and two switches. Every method just reads or writes a field. Unset lists stay
 * null and unset booleans stay false, so readers must null-check before iterating. Accessor names
 * keep the snake_case field names, so renaming a field changes the property name any name-based
 * mapper would look for.
 */
package com.lg.sweetjujubeopera.bean;

import java.util.List;

public class Ad {

    /**
     * Null when no result was set, even if success is true.
     */
    private ResultBean result;
    private boolean success;

    public ResultBean getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Most slots are lists of strings, but feed_ad, video_ad and start_ad_type each hold a single
     * string, so code moving between them must not treat them alike.
     */
    public static class ResultBean {
        private String feed_ad;
        private List<String> native_ad;
        private List<String> start_ad;
        private String start_ad_type;
        private String video_ad;
        private List<String> tencent_start_ad;

        /**
         * Both switches default to false, so a missing value means ads are not hidden and the
         * banner is not shown.
         */
        private boolean hide_all_ad;
        private boolean show_banner_advert;

        private List<String> tencent_feed_ad;
        private List<String> toutiao_native_ad;
        private List<String> toutiao_feed_ad;
        private List<String> toutiao_start_ad;
        private List<String> tencent_native_ad;
        /**
         * Declared after the other lists but exposed through getReward_ad and setReward_ad in the
         * same way.
         */
        private List<String> reward_ad;

        public String getFeed_ad() {
            return feed_ad;
        }

        public List<String> getNative_ad() {
            return native_ad;
        }

        public List<String> getReward_ad() {
            return reward_ad;
        }


        /**
         * May be null or empty; no ordering or de-duplication is applied here.
         */
        public List<String> getStart_ad() {
            return start_ad;
        }

        /**
         * A single string, not a list, beside the start_ad lists it sits with.
         */
        public String getStart_ad_type() {
            return start_ad_type;
        }

        public List<String> getTencent_feed_ad() {
            return tencent_feed_ad;
        }

        public List<String> getTencent_native_ad() {
            return tencent_native_ad;
        }

        public List<String> getTencent_start_ad() {
            return tencent_start_ad;
        }

        public List<String> getToutiao_feed_ad() {
            return toutiao_feed_ad;
        }

        public List<String> getToutiao_native_ad() {
            return toutiao_native_ad;
        }

        public List<String> getToutiao_start_ad() {
            return toutiao_start_ad;
        }

        public String getVideo_ad() {
            return video_ad;
        }

        /**
         * Returns the raw flag only. Nothing in this class clears the slot lists when it is true,
         * so callers decide what it overrides.
         */
        public boolean isHide_all_ad() {
            return hide_all_ad;
        }

        public boolean isShow_banner_advert() {
            return show_banner_advert;
        }

        public void setFeed_ad(String feed_ad) {
            this.feed_ad = feed_ad;
        }

        public void setHide_all_ad(boolean hide_all_ad) {
            this.hide_all_ad = hide_all_ad;
        }

        public void setNative_ad(List<String> native_ad) {
            this.native_ad = native_ad;
        }

        public void setReward_ad(List<String> reward_ad) {
            this.reward_ad = reward_ad;
        }

        public void setShow_banner_advert(boolean show_banner_advert) {
            this.show_banner_advert = show_banner_advert;
        }

        public void setStart_ad(List<String> start_ad) {
            this.start_ad = start_ad;
        }

        public void setStart_ad_type(String start_ad_type) {
            this.start_ad_type = start_ad_type;
        }

        public void setTencent_feed_ad(List<String> tencent_feed_ad) {
            this.tencent_feed_ad = tencent_feed_ad;
        }

        public void setTencent_native_ad(List<String> tencent_native_ad) {
            this.tencent_native_ad = tencent_native_ad;
        }

        public void setTencent_start_ad(List<String> tencent_start_ad) {
            this.tencent_start_ad = tencent_start_ad;
        }

        public void setToutiao_feed_ad(List<String> toutiao_feed_ad) {
            this.toutiao_feed_ad = toutiao_feed_ad;
        }

        public void setToutiao_native_ad(List<String> toutiao_native_ad) {
            this.toutiao_native_ad = toutiao_native_ad;
        }

        public void setToutiao_start_ad(List<String> toutiao_start_ad) {
            this.toutiao_start_ad = toutiao_start_ad;
        }

        public void setVideo_ad(String video_ad) {
            this.video_ad = video_ad;
        }
    }
}
