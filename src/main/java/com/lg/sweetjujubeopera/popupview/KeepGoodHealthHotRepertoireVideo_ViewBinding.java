/*
 * Binds the list and its swipe container from the given root into the target, using the ids
 * recycler_view and swipeLayout.
 */
package com.lg.sweetjujubeopera.popupview;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class KeepGoodHealthHotRepertoireVideo_ViewBinding implements Unbinder {
    @UiThread
    public KeepGoodHealthHotRepertoireVideo_ViewBinding(KeepGoodHealthHotRepertoireVideo target, View source) {
        // Both ids must exist in the layout the target inflates, or the lookup throws and names
        // the missing field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
