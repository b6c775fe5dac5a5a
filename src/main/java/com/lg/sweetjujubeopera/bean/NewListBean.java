package com.lg.sweetjujubeopera.bean;

import java.util.List;

/**
 * Videos recommended under the player (recommendVideoList).
 */
public class NewListBean {

    private boolean success;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * A recommended video: the same fields as a video in the other lists.
     */
    public static class ResultBean extends HottestBean.ResultBean {

        @Override
        public String toString() {
            return "ResultBean{id=" + getId() + ", name='" + getName() + "', video_url='" + getVideo_url() + "'}";
        }
    }
}
