/*
 * Updates a liked video row after a like request reports back: marks the bean liked, adds one to
 * its count and refreshes that row.
 */
package com.lg.sweetjujubeopera.adapter;

import core.common.app.helper.DiggHelper;

class DiggResultListener implements DiggHelper.DiggCallback {
    final DiggClickListener clickListener;
    DiggResultListener(DiggClickListener diggClickListener) {
        clickListener = diggClickListener;
    }

    @Override
    public void onResult(boolean success) {
        clickListener.bean.setDigged(true);
        clickListener.bean.setDigg_count(clickListener.bean.getDigg_count()+1);
        clickListener.adapter.notifyItemChanged(clickListener.position);
    }

}
