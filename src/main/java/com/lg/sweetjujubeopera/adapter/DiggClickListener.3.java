package com.lg.sweetjujubeopera.adapter;

import android.view.View;

import com.lg.sweetjujubeopera.bean.HottestBean;

/**
 * Sends a like request only while the bean is not yet liked; taps on a liked item do nothing. The
 * position is fixed at bind time.
 */
class DiggClickListener implements View.OnClickListener{
    final HottestBean.ResultBean bean;
    final FeedAdapter adapter;
    final int position;

    DiggClickListener(final FeedAdapter adapter, final HottestBean.ResultBean bean, final int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!bean.isDigged()) {
            b.g.a.f.a_2.b(v.getContext(), true, String.valueOf(bean.getId()),bean.getName()
                    , "",adapter.tag, new DiggResultCallback(this));
        }
    }
}
