/*
 * Binds the rv and refreshLayout fields of SquareDancingHotDetails to their views by resource id
 * when the binding is constructed.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

public class SquareDancingHotDetails_ViewBinding implements Unbinder {

    @UiThread
    public SquareDancingHotDetails_ViewBinding(SquareDancingHotDetails squareDancingHotDetails, View view) {
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has a different type.
        squareDancingHotDetails.rv = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        squareDancingHotDetails.refreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * unbind does nothing, so both fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
