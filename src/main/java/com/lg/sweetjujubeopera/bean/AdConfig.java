/*
 * Plain data holder with no logic: the outer object carries a success flag and a nested
 * ResultBean, and ResultBean carries one boolean, one string and four string lists, each read and
 * written only through its matching getter and setter.
 */
package com.lg.sweetjujubeopera.bean;

import java.util.List;

public class AdConfig {


    /**
     * Null until setResult runs; getResult returns this same instance, so a change made through it
     * shows up for every reader of this AdConfig.
     */
    private ResultBean result;
    /**
     * A primitive, so it reads false until setSuccess is called.
     */
    private boolean success;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ResultBean {
        private boolean hide_all_ad;//true为隐藏所有广告
        private String feed_ad;
        /**
         * Each list getter below returns the stored list object itself, and null if its setter
         * never ran, so callers must check for null before iterating.
         */
        private List<String> tencent_feed_ad;
        private List<String> toutiao_reward_ad;
        private List<String> toutiao_draw_ad;
        private List<String> toutiao_feed_ad;

        public boolean isHide_all_ad() {
            return hide_all_ad;
        }

        public void setHide_all_ad(boolean hide_all_ad) {
            this.hide_all_ad = hide_all_ad;
        }

        public String getFeed_ad() {
            return feed_ad;
        }

        public void setFeed_ad(String feed_ad) {
            this.feed_ad = feed_ad;
        }

        public List<String> getToutiao_reward_ad() {
            return toutiao_reward_ad;
        }

        public void setToutiao_reward_ad(List<String> toutiao_reward_ad) {
            this.toutiao_reward_ad = toutiao_reward_ad;
        }

        public List<String> getToutiao_draw_ad() {
            return toutiao_draw_ad;
        }

        public void setToutiao_draw_ad(List<String> toutiao_draw_ad) {
            this.toutiao_draw_ad = toutiao_draw_ad;
        }

        public List<String> getToutiao_feed_ad() {
            return toutiao_feed_ad;
        }

        public void setToutiao_feed_ad(List<String> toutiao_feed_ad) {
            this.toutiao_feed_ad = toutiao_feed_ad;
        }

        public List<String> getTencent_feed_ad() {
            return tencent_feed_ad;
        }

        public void setTencent_feed_ad(List<String> tencent_feed_ad) {
            this.tencent_feed_ad = tencent_feed_ad;
        }
    }
}
