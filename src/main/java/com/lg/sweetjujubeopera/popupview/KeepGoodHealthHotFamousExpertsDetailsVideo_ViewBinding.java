/*
 * Looks up the RecyclerView and the swipe container by id under the given root and assigns them to
 * the target's fields.
 */
package com.lg.sweetjujubeopera.popupview;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class KeepGoodHealthHotFamousExpertsDetailsVideo_ViewBinding implements Unbinder {
    @UiThread
    public KeepGoodHealthHotFamousExpertsDetailsVideo_ViewBinding(KeepGoodHealthHotFamousExpertsDetailsVideo target, View source) {
        // Order matters only on failure: if this lookup throws, the swipe container below is never
        // bound.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
