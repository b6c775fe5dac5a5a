package com.lg.sweetjujubeopera.adapter;

import android.view.View;

import com.lg.sweetjujubeopera.bean.HottestBean;

import base.core.app.service.DiggHelper;

/**
 * Likes a video only when it is not already digged, so repeat taps after a digg do nothing. The
 * numeric id is sent as a String.
 */
class DiggClickListener implements View.OnClickListener {
    final BeanAdapter adapter;
    final HottestBean.ResultBean bean;
    final int position;

    DiggClickListener(BeanAdapter adapter, HottestBean.ResultBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!bean.isDigged()) {
            DiggHelper.digg(v.getContext(), true,bean.getId()+"", bean.getName(), "", "首页", new DiggResultListener(this));
        }
    }
}
