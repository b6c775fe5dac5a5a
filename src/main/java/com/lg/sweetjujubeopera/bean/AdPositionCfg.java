/*
 * Holds the full ad and feature configuration: per-slot identifier lists, single-string ids per
 * slot and source, two app ids, a pay level and several on/off switches. Apart from isVip, which
 * turns the integer is_vip into a boolean, every method just reads or writes one field. The three
 * PAY_LEVEL constants name the string values payment_level can be matched against.
 */
package com.lg.sweetjujubeopera.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives a default one from the class structure, and
 * adding or removing members changes it.
 */
public class AdPositionCfg implements Serializable {

    /**
     * 付费等级 高
     */
    public static final String PAY_LEVEL_HIGH = "high";

    /**
     * 付费等级 中
     */
    public static final String PAY_LEVEL_NORMAL = "normal";

    /**
     * 付费等级 低
     */
    public static final String PAY_LEVEL_LOW = "low";


    /**
     * Kept as an int rather than a boolean; only isVip interprets it.
     */
    private int is_vip;
    /**
     * Because the field is named is_gromore, its accessors are isIs_gromore and setIs_gromore.
     */
    private boolean is_gromore;
    private boolean hide_all_ad;
    private boolean show_banner_advert;
    private String toutiao_app_id;
    private String video_ad;

    private String start_ad_type;

    /**
     * List-valued slot settings are null when unset; nothing here substitutes an empty list.
     */
    private List<String> start_ad;

    private List<String> tencent_feed_ad;

    private List<String> toutiao_native_ad;

    private List<String> toutiao_feed_ad;

    private List<String> toutiao_start_ad;
    private List<String> tencent_native_ad;

    private String tencent_app_id;

    private List<String> native_ad;

    /**
     * recommend_ad, draw_ad and pic_3_ad follow the same null-when-unset rule as the other lists.
     */
    private List<String> recommend_ad;

    private List<String> draw_ad;

    private List<String> pic_3_ad;

    private String video_advert_type;

    private List<String> tencent_start_ad;

    private boolean show_tab_advert;

    /**
     * Typed as ArrayList rather than List. This class has no setter for it or for show_tab_advert,
     * so outside code can only read them.
     */
    private ArrayList<String> tab_advert;

    /**
     * Nothing ties this to the PAY_LEVEL constants; any string, or null, is stored as given.
     */
    private String payment_level;

    /**
     * Each single-id field from here on is a plain string for one slot and source, and is null
     * when unset.
     */
    private String toutiao_start_ad_id;

    private String toutiao_splash_ad_id;

    private String toutiao_list_feed_ad_id;

    /**
     * toutiao_tab_ad_id and tencent_tab_ad_id have getters but no setters in this class.
     */
    private String toutiao_tab_ad_id;

    private String toutiao_reward_ad_id;

    private String toutiao_draw_ad_id;

    private String toutiao_player_down_feed_ad_id;

    private String toutiao_player_3pic_ad_id;

    private String tencent_start_ad_id;

    private String tencent_splash_ad_id;

    private String tencent_list_feed_ad_id;

    private String tencent_tab_ad_id;

    private String tencent_reward_ad_id;

    private String tencent_player_3pic_ad_id;

    private String tencent_player_down_feed_ad_id;

    /**
     * Like every boolean field here, false unless set.
     */
    private boolean show_login;

    private boolean show_payment;

    private boolean show_advert_confirm;

    public boolean isShow_advert_confirm() {
        return show_advert_confirm;
    }

    public void setShow_advert_confirm(boolean show_advert_confirm) {
        this.show_advert_confirm = show_advert_confirm;
    }

    public List<String> getRecommend_ad() {
        return recommend_ad;
    }

    public void setRecommend_ad(List<String> recommend_ad) {
        this.recommend_ad = recommend_ad;
    }

    public boolean isShow_login() {
        return show_login;
    }

    public void setShow_login(boolean show_login) {
        this.show_login = show_login;
    }

    public boolean isShow_payment() {
        return show_payment;
    }

    public void setShow_payment(boolean show_payment) {
        this.show_payment = show_payment;
    }

    public String getToutiao_start_ad_id() {
        return toutiao_start_ad_id;
    }

    public void setToutiao_start_ad_id(String toutiao_start_ad_id) {
        this.toutiao_start_ad_id = toutiao_start_ad_id;
    }

    public String getToutiao_splash_ad_id() {
        return toutiao_splash_ad_id;
    }

    public void setToutiao_splash_ad_id(String toutiao_splash_ad_id) {
        this.toutiao_splash_ad_id = toutiao_splash_ad_id;
    }

    public String getToutiao_list_feed_ad_id() {
        return toutiao_list_feed_ad_id;
    }

    public void setToutiao_list_feed_ad_id(String toutiao_list_feed_ad_id) {
        this.toutiao_list_feed_ad_id = toutiao_list_feed_ad_id;
    }

    public String getToutiao_tab_ad_id() {
        return toutiao_tab_ad_id;
    }

    /**
     * Returns the stored id as is; an empty or null value is not replaced here.
     */
    public String getToutiao_reward_ad_id() {
        return toutiao_reward_ad_id;
    }

    public void setToutiao_reward_ad_id(String toutiao_reward_ad_id) {
        this.toutiao_reward_ad_id = toutiao_reward_ad_id;
    }

    public String getToutiao_draw_ad_id() {
        return toutiao_draw_ad_id;
    }

    public void setToutiao_draw_ad_id(String toutiao_draw_ad_id) {
        this.toutiao_draw_ad_id = toutiao_draw_ad_id;
    }

    public String getToutiao_player_down_feed_ad_id() {
        return toutiao_player_down_feed_ad_id;
    }

    public void setToutiao_player_down_feed_ad_id(String toutiao_player_down_feed_ad_id) {
        this.toutiao_player_down_feed_ad_id = toutiao_player_down_feed_ad_id;
    }

    public String getToutiao_player_3pic_ad_id() {
        return toutiao_player_3pic_ad_id;
    }

    public void setToutiao_player_3pic_ad_id(String toutiao_player_3pic_ad_id) {
        this.toutiao_player_3pic_ad_id = toutiao_player_3pic_ad_id;
    }

    public String getTencent_start_ad_id() {
        return tencent_start_ad_id;
    }

    public void setTencent_start_ad_id(String tencent_start_ad_id) {
        this.tencent_start_ad_id = tencent_start_ad_id;
    }

    public String getTencent_splash_ad_id() {
        return tencent_splash_ad_id;
    }

    public void setTencent_splash_ad_id(String tencent_splash_ad_id) {
        this.tencent_splash_ad_id = tencent_splash_ad_id;
    }

    public String getTencent_list_feed_ad_id() {
        return tencent_list_feed_ad_id;
    }

    public void setTencent_list_feed_ad_id(String tencent_list_feed_ad_id) {
        this.tencent_list_feed_ad_id = tencent_list_feed_ad_id;
    }

    public String getTencent_tab_ad_id() {
        return tencent_tab_ad_id;
    }

    public String getTencent_reward_ad_id() {
        return tencent_reward_ad_id;
    }

    public void setTencent_reward_ad_id(String tencent_reward_ad_id) {
        this.tencent_reward_ad_id = tencent_reward_ad_id;
    }

    public String getTencent_player_3pic_ad_id() {
        return tencent_player_3pic_ad_id;
    }

    public void setTencent_player_3pic_ad_id(String tencent_player_3pic_ad_id) {
        this.tencent_player_3pic_ad_id = tencent_player_3pic_ad_id;
    }

    public String getTencent_player_down_feed_ad_id() {
        return tencent_player_down_feed_ad_id;
    }

    public void setTencent_player_down_feed_ad_id(String tencent_player_down_feed_ad_id) {
        this.tencent_player_down_feed_ad_id = tencent_player_down_feed_ad_id;
    }

    /**
     * Returns the raw string. Compare it with PAY_LEVEL_HIGH, PAY_LEVEL_NORMAL or PAY_LEVEL_LOW
     * using equals, not ==, since strings built at runtime are distinct objects.
     */
    public String getPayment_level() {
        return payment_level;
    }

    public void setPayment_level(String payment_level) {
        this.payment_level = payment_level;
    }

    public List<String> getPic_3_ad() {
        return pic_3_ad;
    }

    public void setPic_3_ad(List<String> pic_3_ad) {
        this.pic_3_ad = pic_3_ad;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * config.
     */
    public ArrayList<String> getTab_advert() {
        return tab_advert;
    }

    public boolean isShow_tab_advert() {
        return show_tab_advert;
    }

    public List<String> getTencent_native_ad() {
        return tencent_native_ad;
    }

    public void setTencent_native_ad(List<String> tencent_native_ad) {
        this.tencent_native_ad = tencent_native_ad;
    }

    public List<String> getTencent_feed_ad() {
        return tencent_feed_ad;
    }

    public void setTencent_feed_ad(List<String> tencent_feed_ad) {
        this.tencent_feed_ad = tencent_feed_ad;
    }

    public List<String> getToutiao_native_ad() {
        return toutiao_native_ad;
    }

    public void setToutiao_native_ad(List<String> toutiao_native_ad) {
        this.toutiao_native_ad = toutiao_native_ad;
    }

    public List<String> getToutiao_feed_ad() {
        return toutiao_feed_ad;
    }

    public void setToutiao_feed_ad(List<String> toutiao_feed_ad) {
        this.toutiao_feed_ad = toutiao_feed_ad;
    }

    public List<String> getToutiao_start_ad() {
        return toutiao_start_ad;
    }

    public void setToutiao_start_ad(List<String> toutiao_start_ad) {
        this.toutiao_start_ad = toutiao_start_ad;
    }

    public List<String> getTencent_start_ad() {
        return tencent_start_ad;
    }

    public void setTencent_start_ad(List<String> tencent_start_ad) {
        this.tencent_start_ad = tencent_start_ad;
    }

    public String getVideo_advert_type() {
        return video_advert_type;
    }

    public void setVideo_advert_type(String video_advert_type) {
        this.video_advert_type = video_advert_type;
    }

    /**
     * Only the exact value 1 counts. For example, is_vip 1 gives true, while 0, 2 or -1 all give
     * false.
     */
    public boolean isVip() {
        return is_vip == 1;
    }

    /**
     * Takes the raw int, so the rule that 1 means VIP stays in isVip.
     */
    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public List<String> getNative_ad() {
        return native_ad;
    }

    public void setNative_ad(List<String> native_ad) {
        this.native_ad = native_ad;
    }

    public String getToutiao_app_id() {
        return toutiao_app_id;
    }

    public void setToutiao_app_id(String toutiao_app_id) {
        this.toutiao_app_id = toutiao_app_id;
    }

    public String getTencent_app_id() {
        return tencent_app_id;
    }

    public void setTencent_app_id(String tencent_app_id) {
        this.tencent_app_id = tencent_app_id;
    }

    public boolean isIs_gromore() {
        return is_gromore;
    }

    public void setIs_gromore(boolean is_gromore) {
        this.is_gromore = is_gromore;
    }

    /**
     * A raw flag; nothing here empties the slot lists when it is true.
     */
    public boolean isHide_all_ad() {
        return hide_all_ad;
    }

    public void setHide_all_ad(boolean hide_all_ad) {
        this.hide_all_ad = hide_all_ad;
    }

    public boolean isShow_banner_advert() {
        return show_banner_advert;
    }

    public void setShow_banner_advert(boolean show_banner_advert) {
        this.show_banner_advert = show_banner_advert;
    }

    public String getStart_ad_type() {
        return start_ad_type;
    }

    public void setStart_ad_type(String start_ad_type) {
        this.start_ad_type = start_ad_type;
    }

    public List<String> getStart_ad() {
        return start_ad;
    }

    public void setStart_ad(List<String> start_ad) {
        this.start_ad = start_ad;
    }

    public String getVideo_ad() {
        return video_ad;
    }

    public void setVideo_ad(String video_ad) {
        this.video_ad = video_ad;
    }

    public List<String> getDraw_ad() {
        return draw_ad;
    }

    public void setDraw_ad(List<String> draw_ad) {
        this.draw_ad = draw_ad;
    }
}
