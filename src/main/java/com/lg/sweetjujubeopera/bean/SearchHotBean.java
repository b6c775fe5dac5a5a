/*
 * Holds the parsed hot search words: a success flag and the words as a plain string list.
 */
package com.lg.sweetjujubeopera.bean;

import java.util.ArrayList;

/**
 * Hot search words (getHotSearchList).
 */
public class SearchHotBean {

    private boolean success;
    private ArrayList<String> result;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<String> getResult() {
        return result;
    }
}
