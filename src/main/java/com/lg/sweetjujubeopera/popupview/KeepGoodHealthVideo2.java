/*
 * Drawer popup that uses the custom_attach_popup layout and the same list wiring as
 * CustomAttachPopup, with its views bound by ButterKnife. onCreate places a HottestVideoAdapter in
 * a vertical LinearLayoutManager, starts the refresh spinner and calls loadData, which passes the
 * fetch to the inner data source's load.
 */
package com.lg.sweetjujubeopera.popupview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lg.sweetjujubeopera.adapter.HottestVideoAdapter;
import com.lxj.xpopup.core.DrawerPopupView;
import com.valsator.xiqu.R;

public class KeepGoodHealthVideo2 extends DrawerPopupView {

    public HottestVideoAdapter adapter;
    // never assigned
    private KeepGoodHealthVideo2DataSource dataSource;

    protected KeepGoodHealthVideo2() {
        super(null);
    }

    private void loadData() {
        // Load-more is turned off before the fetch so that a scroll cannot open a second page
        // request during this load.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        dataSource.load();
        throw null;
    }

    class KeepGoodHealthVideo2DataSource {

        void load() {
            throw null;
        }

    }

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_attach_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        adapter = new HottestVideoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setRefreshing(true);
        loadData();
        throw null;
    }

}
