/*
 * Assigns the RecyclerView and the swipe container found under the given root to the target's
 * fields.
 */
package com.lg.sweetjujubeopera.popupview;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class KeepGoodHealthVideo3_ViewBinding implements Unbinder {
    /**
     * Must run on the main thread after the target's layout is inflated, since it reads the view
     * tree directly.
     */
    @UiThread
    public KeepGoodHealthVideo3_ViewBinding(KeepGoodHealthVideo3 target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
