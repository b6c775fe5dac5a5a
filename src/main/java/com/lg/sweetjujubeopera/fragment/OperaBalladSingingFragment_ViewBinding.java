/*
 * Looks up the three views the ballad-singing list fragment needs in its inflated layout and
 * writes them straight into the fragment's fields. ButterKnife's required lookups fail when an id
 * is absent or the view has another type, so the layout must contain all three.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OperaBalladSingingFragment_ViewBinding implements Unbinder {
    @UiThread
    public OperaBalladSingingFragment_ViewBinding(OperaBalladSingingFragment target, View source) {
        target.magicOperaBalladSinging = Utils.findRequiredViewAsType(source, R.id.magic_opera_ballad_singing, "field 'magicOperaBalladSinging'", MagicIndicator.class);
        target.rvOperaBalladSinging = Utils.findRequiredViewAsType(source, R.id.rv_opera_ballad_singing, "field 'rvOperaBalladSinging'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Nothing is cleared here: the three fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
