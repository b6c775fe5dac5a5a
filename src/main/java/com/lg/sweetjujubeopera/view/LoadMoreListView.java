/*
 * Extends ListView to ask a listener for more data when the user stops scrolling at the end of the
 * list. Construction registers the view as its own scroll listener and adds a LoadMoreView footer.
 * A listener passed to setOnScrollListener is stored and gets every scroll callback first.
 * onScroll records where the visible window ends, and onScrollStateChanged calls onLoadMore once
 * that end equals the item count and scrolling is idle. The loading flag blocks further calls
 * until finishLoading clears it, which also removes the footer.
 */
package com.lg.sweetjujubeopera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * desc:列表加载更多控件
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    LoadMoreView footerView;
    private OnLoadMoreListener loadMoreListener;
    private AbsListView.OnScrollListener userScrollListener;
    private int lastVisibleItem;
    private int totalItemCount;
    private boolean loading = false;

    private void init(Context context) {
        // Calls the ListView version directly because the override below only stores the caller's
        // listener; without this the list would never receive its own scroll callbacks.
        super.setOnScrollListener(this);
        addFooter(context);
    }

    private void addFooter(Context context) {
        setFooterDividersEnabled(true);
        footerView = new LoadMoreView(context);
        addFooterView(footerView);
    }

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        this.userScrollListener = l;
    }


    public void finishLoading() {
        // The footer is added only in the constructors, so after this call it stays off the list.
        removeFooterView(footerView);
        loading = false;
    }

    public void setLoadingFinish() {
        finishLoading();
    }

    public OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Position one past the last visible row: first row 10 with 5 rows visible gives 15, which
        // matches a total of 15 when the last row is on screen.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }


        // Both conditions are needed, so a fling that reaches the bottom triggers a load only once
        // it has stopped.
        if (lastVisibleItem == totalItemCount && scrollState == SCROLL_STATE_IDLE)
            if (loadMoreListener != null && !loading) {
                loading = true; // set before calling onLoadMore()

                loadMoreListener.onLoadMore();

            }


    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
