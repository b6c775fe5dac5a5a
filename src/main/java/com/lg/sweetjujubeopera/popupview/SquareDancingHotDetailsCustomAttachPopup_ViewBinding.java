/*
 * Looks up the RecyclerView and the swipe container under the given root by id and writes both
 * into the target's fields.
 */
package com.lg.sweetjujubeopera.popupview;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class SquareDancingHotDetailsCustomAttachPopup_ViewBinding implements Unbinder {
    @UiThread
    public SquareDancingHotDetailsCustomAttachPopup_ViewBinding(SquareDancingHotDetailsCustomAttachPopup target, View source) {
        // Renaming either id in the layout means changing it here too, or this lookup throws at
        // bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
