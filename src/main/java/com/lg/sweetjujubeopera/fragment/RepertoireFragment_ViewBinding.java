/*
 * Stores the RecyclerView and the SwipeRefreshLayout found under the given root by id into the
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

public class RepertoireFragment_ViewBinding implements Unbinder {
    @UiThread
    public RepertoireFragment_ViewBinding(RepertoireFragment target, View source) {
        // Both lookups throw if the id is missing or the class differs. The list is bound first,
        // so a bad list id leaves both fields unset.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
