/*
 * Finds the RecyclerView and the swipe container under the given root by id and writes them into
 * the target's fields.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class SquareDancingHotDetailsRepertoireFragment_ViewBinding implements Unbinder {
    /**
     * Annotated for the main thread because it reads the view tree. Call it after the layout is
     * inflated so that both ids exist.
     */
    @UiThread
    public SquareDancingHotDetailsRepertoireFragment_ViewBinding(SquareDancingHotDetailsRepertoireFragment target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
