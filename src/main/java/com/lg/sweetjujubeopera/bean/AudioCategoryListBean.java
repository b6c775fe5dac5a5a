/*
 * Response holder with a success flag and the category names as plain strings, read through
 * getters only.
 */
package com.lg.sweetjujubeopera.bean;

import java.util.List;

/**
 * Audio category names (getAudioCategoryList).
 */
public class AudioCategoryListBean {

    private boolean success;
    private List<String> result;

    public boolean isSuccess() {
        return success;
    }

    public List<String> getResult() {
        return result;
    }
}
