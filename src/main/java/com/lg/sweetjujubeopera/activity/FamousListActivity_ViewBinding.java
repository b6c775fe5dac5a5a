/*
 * Looks up the four views FamousListActivity uses by id in the given root view and stores them in
 * its fields, through ButterKnife's required-view lookup, which throws if an id is missing or has
 * another type.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class FamousListActivity_ViewBinding implements Unbinder {

    @UiThread
    public FamousListActivity_ViewBinding(FamousListActivity target, View source) {
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    /**
     * Nothing is released here, so the activity's view fields stay set after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
