/*
 * Presents a drawer popup in which a swipe-refresh layout wraps a vertical RecyclerView filled by
 * HottestVideoAdapter. onCreate binds both views through ButterKnife, installs a fresh adapter
 * with a LinearLayoutManager, and shows the refresh indicator. It then calls reloadData, which
 * turns load-more off and calls the inner handler.
 */
package com.lg.sweetjujubeopera.popupview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lg.sweetjujubeopera.adapter.HottestVideoAdapter;
import com.lxj.xpopup.core.DrawerPopupView;
import com.valsator.xiqu.R;

@SuppressWarnings("unused")
public class SquareDancingHotDetailsCustomAttachPopup3 extends DrawerPopupView {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Assigned only in onCreate; reloadData reads it, so reloadData depends on onCreate having run
     * first.
     */
    public HottestVideoAdapter adapter;




    private void reloadData() {
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        handler.handle();
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain views with the ids swipeLayout and recycler_view, or binding the
        // @BindView fields in onCreate() fails.
        return R.layout.custom_attach_popup;
    }

    protected SquareDancingHotDetailsCustomAttachPopup3(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        adapter = new HottestVideoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setRefreshing(true);
        reloadData();
    }

    /**
     * Set by the field initializer when the popup is constructed, before onCreate can reach
     * reloadData.
     */
    private CustomAttachPopup3Handler handler = new CustomAttachPopup3Handler();


    class CustomAttachPopup3Handler {
        /**
         * No statements, so the only work reloadData does is switching off load-more.
         */
        void handle() {

        }
    }
}
