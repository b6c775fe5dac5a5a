/*
 * Drawer popup sharing the custom_attach_popup layout and list setup with CustomAttachPopup. After
 * ButterKnife binds the swipe layout and recycler view, onCreate attaches a HottestVideoAdapter
 * through a vertical LinearLayoutManager, starts the refresh spinner and calls loadData. loadData
 * then delegates the fetch to the inner data source.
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

public class KeepGoodHealthHotRepertoireVideo extends DrawerPopupView {

    public HottestVideoAdapter adapter;
    // never assigned
    private KeepGoodHealthHotRepertoireDataSource dataSource;

    protected KeepGoodHealthHotRepertoireVideo() {
        super(null);
    }

    private void loadData() {
        // Load-more is disabled before the fetch, so scrolling cannot start another page request
        // while this one is in progress.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        dataSource.load();
        throw null;
    }

     class KeepGoodHealthHotRepertoireDataSource {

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
