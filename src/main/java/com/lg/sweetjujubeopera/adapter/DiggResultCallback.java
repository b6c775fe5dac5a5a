package com.lg.sweetjujubeopera.adapter;

import core.common.app.helper.DiggHelper;

/**
 * Like-request callback for a DiggClickListener: marks the owner's bean liked, adds one to its
 * like count and rebinds the owner's position in the owner's adapter.
 */
class DiggResultCallback implements DiggHelper.DiggCallback {
    final DiggClickListener owner;

    DiggResultCallback(DiggClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean result) {
        owner.getBean().setDigged(true);
        owner.getBean().setDigg_count(owner.getBean().getDigg_count() + 1L);
        owner.adapter.notifyItemChanged(owner.position);
    }
}
