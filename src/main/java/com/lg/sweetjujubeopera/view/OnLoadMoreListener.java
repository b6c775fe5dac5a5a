package com.lg.sweetjujubeopera.view;

/**
 * Called by LoadMoreListView and LoadMoreRecyclerView when the list is scrolled to its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
