/*
 * Keeps the signed-in user's profile in one object. Only userId has no setter, so it comes from
 * deserialization, while avatar, name, source, sex, province and city are set one at a time, which
 * lets a WeChat user-info answer be copied in field by field.
 */
package com.lg.sweetjujubeopera.bean;

/**
 * The signed-in user: userId from loginByWeChat, the rest filled from WeChat.
 */
public class UserInfo {

    private String userId;
    private String avatar;
    private String userName;
    /**
     * 0 for a WeChat login.
     */
    private int from;
    /**
     * Sex is an int, matching the int that WxUserInfo.getSex returns.
     */
    private int sex;
    private String province;
    private String city;

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
