/*
 * Finds the target's RecyclerView and swipe container under the given root by id and stores them
 * in its fields for later use.
 */
package com.lg.sweetjujubeopera.popupview;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class SquareDancingFamousExpertsDetailsMyAdapterVideo_ViewBinding implements Unbinder {
    @UiThread
    public SquareDancingFamousExpertsDetailsMyAdapterVideo_ViewBinding(SquareDancingFamousExpertsDetailsMyAdapterVideo target, View source) {
        // The quoted string is used only in the exception message, when the id is missing or holds
        // a view of another class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
