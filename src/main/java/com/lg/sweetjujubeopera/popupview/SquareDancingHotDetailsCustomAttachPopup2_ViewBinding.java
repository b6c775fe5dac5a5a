/*
 * Binds the RecyclerView and the SwipeRefreshLayout from the given root into the target, using the
 * same ids as the other popup bindings in this package.
 */
package com.lg.sweetjujubeopera.popupview;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class SquareDancingHotDetailsCustomAttachPopup2_ViewBinding implements Unbinder {
    @UiThread
    public SquareDancingHotDetailsCustomAttachPopup2_ViewBinding(SquareDancingHotDetailsCustomAttachPopup2 target, View source) {
        // Throws if the layout lacks recycler_view or puts another widget there, naming the
        // recyclerView field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
