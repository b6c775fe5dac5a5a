package com.lg.sweetjujubeopera.adapter;

import base.core.app.service.DiggHelper;

class DiggResultListener implements DiggHelper.DiggCallback {
    final DiggClickListener clickListener;
    DiggResultListener(DiggClickListener diggClickListener) {
        clickListener = diggClickListener;
    }

    /**
     * Marks the bean digged, adds one to its count and redraws only the row at the stored
     * position.
     */
    @Override
    public void onDiggResult(boolean success) {
        clickListener.bean.setDigged(true);
        clickListener.bean.setDigg_count(clickListener.bean.getDigg_count()+1);
        clickListener.adapter.notifyItemChanged(clickListener.position);
    }

}
