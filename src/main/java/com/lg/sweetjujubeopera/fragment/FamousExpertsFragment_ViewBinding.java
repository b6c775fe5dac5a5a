/*
 * Finds the swipe container and the RecyclerView under the given root by id and stores them in the
 * target's fields.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class FamousExpertsFragment_ViewBinding implements Unbinder {
    @UiThread
    public FamousExpertsFragment_ViewBinding(FamousExpertsFragment target, View source) {
        // A missing id or a view of another class throws here, with the quoted field name in the
        // message.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
