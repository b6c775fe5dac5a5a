/*
 * Finds the RecyclerView and the SmartRefreshLayout under the given root by id and stores them in
 * the target's fields.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

public class OperaRedSong_ViewBinding implements Unbinder {
    @UiThread
    public OperaRedSong_ViewBinding(OperaRedSong target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // Unlike the swipe-based bindings, this refresh container must be a SmartRefreshLayout, or
        // castView-style checking throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
