/*
 * Holds the access token and the openid parsed from a WeChat OAuth token answer.
 */
package com.lg.sweetjujubeopera.bean;

/**
 * WeChat sns/oauth2/access_token answer.
 */
public class WxTokenBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
