/*
 * Finds the RecyclerView and the swipe container in the target's layout by id and stores them in
 * its fields.
 */
package com.lg.sweetjujubeopera.popupview;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class CustomAttachPopup_ViewBinding implements Unbinder {
    @UiThread
    public CustomAttachPopup_ViewBinding(CustomAttachPopup target, View source) {
        // The list id here is recycler_view, not rv as in the fragment bindings, so the layout
        // must use this exact id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
