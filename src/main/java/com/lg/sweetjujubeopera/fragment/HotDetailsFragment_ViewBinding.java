/*
 * Assigns HotDetailsFragment's two injected views by looking each up by id in the inflated view.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

public class HotDetailsFragment_ViewBinding implements Unbinder {
    @UiThread
    public HotDetailsFragment_ViewBinding(HotDetailsFragment target, View source) {
        // findRequiredViewAsType throws if the id is missing or has another view type, so a layout
        // without them fails at bind time.
        target.rv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing is released here.
    }
}
