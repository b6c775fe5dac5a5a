/*
 * Stores the list and the swipe container found by id under the given root into the target.
 */
package com.lg.sweetjujubeopera.popupview;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class KeepGoodHealthVideo_ViewBinding implements Unbinder {
    @UiThread
    public KeepGoodHealthVideo_ViewBinding(KeepGoodHealthVideo target, View source) {
        // Throws with the quoted field name if the id is absent or the view is not a RecyclerView.
        // The lookup is not retried.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
