/*
 * Declares a fragment with a refresh layout and a list bound by id. Both getLayoutId and initView
 * throw AbstractMethodError whenever they are called, so it provides no layout or setup of its
 * own.
 */
package com.lg.sweetjujubeopera.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lg.sweetjujubeopera.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

public class SquareDancing extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }
}
