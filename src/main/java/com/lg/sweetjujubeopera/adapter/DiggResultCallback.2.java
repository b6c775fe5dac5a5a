package com.lg.sweetjujubeopera.adapter;

class DiggResultCallback implements b.g.a.f.a_2.b_2 {
    final DiggClickListener clickListener;

    DiggResultCallback(final DiggClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Marks the bean liked and adds one to its count, whatever the success value. It then
     * refreshes the row at the bound position.
     */
    @Override
    public void a(boolean success) {
        clickListener.bean.setDigged(true);
        clickListener.bean.setDigg_count(clickListener.bean.getDigg_count() + 1L);
        clickListener.adapter.notifyItemChanged(clickListener.position);
    }
}
