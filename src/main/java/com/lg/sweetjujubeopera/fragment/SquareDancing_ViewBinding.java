/*
 * Puts the RecyclerView and the SmartRefreshLayout found under the given root into the target's
 * fields.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

public class SquareDancing_ViewBinding implements Unbinder {
    @UiThread
    public SquareDancing_ViewBinding(SquareDancing target, View source) {
        // Each lookup throws with the quoted field name if its id is missing or the view is of
        // another class.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
