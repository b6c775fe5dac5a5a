/*
 * Marks the shared bean as liked, adds one to its like count and redraws the row at the listener's
 * bind-time position, whatever the result flag says.
 */
package com.lg.sweetjujubeopera.adapter;

import core.common.app.helper.DiggHelper;

class AgreeResultCallback implements DiggHelper.DiggCallback {
    final AgreeClickListener listener;

    AgreeResultCallback(AgreeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean isAagree) {
        listener.bean.setDigged(true);
        listener.bean.setDigg_count(listener.bean.getDigg_count()+1);
        listener.adapter.notifyItemChanged(listener.position);
    }
}
