package com.lg.sweetjujubeopera.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lg.sweetjujubeopera.bean.HottestBean;

import core.common.app.helper.DiggHelper;

/**
 * Likes a video only when it is not already digged, so repeat taps after a digg do nothing. The
 * numeric id is sent as a String.
 */
class DiggClickListener implements View.OnClickListener {
    final RecyclerView.Adapter<?> adapter;
    final HottestBean.ResultBean bean;
    final int position;
    final String category;

    DiggClickListener(BeanAdapter adapter, HottestBean.ResultBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.category = "首页";
    }

    /**
     * Like-tap handler for one video row. It does nothing if the video is already liked. Otherwise it
     * sends the request with the fixed category "首页".
     */
    DiggClickListener(AdAndVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.bean = null;
        this.position = position;
        this.category = "首页";
    }

    /**
     * Sends a like request only while the bean is not yet liked; taps on a liked item do nothing. The
     * position is fixed at bind time. The category is the feed's tag.
     */
    DiggClickListener(final FeedAdapter adapter, final HottestBean.ResultBean bean, final int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.category = adapter.tag;
    }

    /**
     * The bean given at bind time, or for an AdAndVideoAdapter row the one at position in its videos:
     * position is fixed when the listener is built, so it indexes whatever videos holds at tap time.
     */
    HottestBean.ResultBean getBean() {
        if (bean == null) {
            return ((AdAndVideoAdapter) adapter).videos.get(position);
        }
        return bean;
    }

    @Override
    public void onClick(View v) {
        if (!getBean().isDigged()) {
            DiggHelper.requestDigg(v.getContext(), true, getBean().getId()+"", getBean().getName(), "", category, new DiggResultCallback(this));
        }
    }
}
