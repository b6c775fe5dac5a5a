package com.lg.sweetjujubeopera.adapter;

import android.view.View;

import core.common.app.helper.DiggHelper;

/**
 * Like-tap handler for one video row. It does nothing if the video is already liked. Otherwise it
 * sends the request with the fixed category "首页".
 */
class DiggClickListener implements View.OnClickListener {
    final AdAndVideoAdapter adapter;
    final int position;

    DiggClickListener(AdAndVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is fixed when the listener is built, so it indexes whatever videos holds at tap
        // time.
        if (adapter.videos.get(position).isDigged()) {
            return;
        }
        DiggHelper.requestDigg(v.getContext(), true, String.valueOf(adapter.videos.get(position).getId()), adapter.videos.get(position).getName(), "", "首页", new DiggResultCallback(this));
    }
}
