/*
 * Holds a WeChat user profile as parsed: openid, nickname, sex, avatar address, province and city,
 * read through getters only.
 */
package com.lg.sweetjujubeopera.bean;

/**
 * WeChat sns/userinfo answer.
 */
public class WxUserInfo {

    private String openid;
    private String nickname;
    /**
     * An int code, copied as is into UserInfo.setSex.
     */
    private int sex;
    private String headimgurl;
    private String province;
    private String city;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
