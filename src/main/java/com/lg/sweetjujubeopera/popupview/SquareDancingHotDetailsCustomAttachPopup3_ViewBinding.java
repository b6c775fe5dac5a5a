/*
 * Assigns the list and the swipe container, found by id under the given root, to the target's
 * fields so the target can use them.
 */
package com.lg.sweetjujubeopera.popupview;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class SquareDancingHotDetailsCustomAttachPopup3_ViewBinding implements Unbinder {
    @UiThread
    public SquareDancingHotDetailsCustomAttachPopup3_ViewBinding(SquareDancingHotDetailsCustomAttachPopup3 target, View source) {
        // Each lookup fails fast: a missing id or a wrong view class throws, and the later lines
        // do not run.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
