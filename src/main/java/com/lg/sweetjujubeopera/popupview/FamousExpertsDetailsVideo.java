/*
 * Drawer popup that reuses the custom_attach_popup layout and the same list setup as
 * CustomAttachPopup, binding its swipe layout and recycler view through ButterKnife. onCreate
 * attaches a HottestVideoAdapter to a vertical LinearLayoutManager, turns the refresh spinner on
 * by hand and then calls loadData, which passes the fetch to the inner data source.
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

public class FamousExpertsDetailsVideo extends DrawerPopupView {

    public HottestVideoAdapter adapter;
    // never assigned
    private FamousExpertsDataSource dataSource;

    protected FamousExpertsDetailsVideo() {
        super(null);
    }

    private void loadData() {
        // Load-more is switched off before the fetch starts, so a scroll cannot begin a second
        // page request alongside it.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        dataSource.load();
        throw null;
    }

    class FamousExpertsDataSource {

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
