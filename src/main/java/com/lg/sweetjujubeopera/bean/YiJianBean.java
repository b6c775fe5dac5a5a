package com.lg.sweetjujubeopera.bean;

/**
 * Plain answer with a failure reason (sendMessage, diggVideo, unDiggVideo).
 */
public class YiJianBean {

    private boolean success;
    private String failDesc;

    public boolean isSuccess() {
        return success;
    }

    public String getFailDesc() {
        return failDesc;
    }
}
