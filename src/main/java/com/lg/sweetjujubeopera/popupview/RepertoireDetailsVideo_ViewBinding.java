/*
 * Looks up the RecyclerView and the SwipeRefreshLayout by id and writes them into the target's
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

public class RepertoireDetailsVideo_ViewBinding implements Unbinder {
    @UiThread
    public RepertoireDetailsVideo_ViewBinding(RepertoireDetailsVideo target, View source) {
        // recycler_view is bound first. A failure here also leaves mSwipeRefreshLayout unassigned,
        // since the exception ends the constructor.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
