/*
 * Handles taps on a video row's like control by sending a like request through DiggHelper with the
 * bean's id and name; AgreeResultCallback then updates the row.
 */
package com.lg.sweetjujubeopera.adapter;

import android.view.View;

import com.lg.sweetjujubeopera.bean.HottestBean;

import core.common.app.helper.DiggHelper;

class AgreeClickListener implements View.OnClickListener {
    final BeanOtherAdapter adapter;
    final HottestBean.ResultBean bean;
    final int position;

    AgreeClickListener(BeanOtherAdapter adapter, HottestBean.ResultBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Taps on a bean already marked as liked send no request.
        if (!bean.isDigged()) {
            DiggHelper.requestDigg(v.getContext(), true, String.valueOf(this.bean.getId()), this.bean.getName(), "", "首页", new AgreeResultCallback(this));
        }
    }
}
