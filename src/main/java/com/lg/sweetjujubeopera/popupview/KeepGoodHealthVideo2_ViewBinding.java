/*
 * Finds the RecyclerView and the SwipeRefreshLayout under the given root and stores them in the
 * target's matching fields.
 */
package com.lg.sweetjujubeopera.popupview;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class KeepGoodHealthVideo2_ViewBinding implements Unbinder {
    @UiThread
    public KeepGoodHealthVideo2_ViewBinding(KeepGoodHealthVideo2 target, View source) {
        // The target's field types must accept these classes, because the result is assigned
        // without a further cast.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
