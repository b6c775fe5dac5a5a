/*
 * Binds the swipe container and the RecyclerView from the given root into the target, in the same
 * way as the other list bindings in this package.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class SquareDancingHotDetailsFamousExpertsFragment_ViewBinding implements Unbinder {
    @UiThread
    public SquareDancingHotDetailsFamousExpertsFragment_ViewBinding(SquareDancingHotDetailsFamousExpertsFragment target, View source) {
        // The description string only feeds the exception message, which is thrown when this id is
        // absent or holds another class.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
