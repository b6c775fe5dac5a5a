/*
 * Extends RecyclerView to call an OnLoadMoreListener when scrolling stops with the last item fully
 * visible. Each constructor adds one scroll listener that acts only on the idle state. It finds
 * the last completely visible position from a LinearLayoutManager or StaggeredGridLayoutManager
 * and compares it with the last position. A loading flag, and the item count saved when the call
 * was made, keep repeated idle events from asking for the same data twice. setLayoutManager also
 * repeats the adapter's attach callback when an adapter is already set.
 */
package com.lg.sweetjujubeopera.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LoadMoreRecyclerView extends RecyclerView {

    private OnLoadMoreListener loadMoreListener;
    private boolean loading = false;
    /**
     * Item count at the moment onLoadMore was last called; a different count on a later idle event
     * clears loading.
     */
    private int loadingItemCount;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        initScrollListener(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollListener(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollListener(context);
    }

    /**
     * Checks for the end only when scrolling settles, and never while a load is pending. A load
     * counts as done once the item count differs from the count it started at.
     */
    private void initScrollListener(Context context) {
        addOnScrollListener (new OnScrollListener() {
                                 @Override
                                 public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                     super.onScrolled(recyclerView, dx, dy);
                                 }

                                 @Override
                                 public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                     super.onScrollStateChanged(recyclerView, newState);
                                     // Either early return leaves loading unchanged.
                                     if (recyclerView == null) {
                                         return;
                                     }

                                     if (recyclerView.getLayoutManager() == null) {
                                         return;
                                     }

                                     if (newState != SCROLL_STATE_IDLE) {
                                         return;
                                     }
                                     // Example: a load began at 20 items; an idle event that sees
                                     // 30 treats it as finished and checks the end again in the
                                     // same call. If the count is still 20, loading stays set and
                                     // no new load is requested.
                                     if (loading && recyclerView.getLayoutManager().getItemCount() != loadingItemCount) {
                                         loading = false;
                                     }
                                     if (!loading) {
                                         LayoutManager layoutManager = recyclerView.getLayoutManager();
                                         // When the list is empty this -1 equals getItemCount() -
                                         // 1, so an idle event on an empty list requests a load
                                         // with any layout manager. With other layout managers and
                                         // items present, it never matches.
                                         int lastVisibleItemPosition = -1;
                                         if (layoutManager instanceof LinearLayoutManager) {
                                             LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                                             // Only completely visible items count, so a partly
                                             // shown last row does not trigger a load.
                                             lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                                         } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                                             final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                                             final int[] lastVisibleItemPositions = staggeredGridLayoutManager.
                                                     findLastCompletelyVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
                                             // Each span reports its own last fully visible
                                             // position and the largest is used, so spans
                                             // reporting 17 and 18 give 18.
                                             int maxValue = Integer.MIN_VALUE;
                                             for (int value : lastVisibleItemPositions) {
                                                 if (value > maxValue) {
                                                     maxValue = value;
                                                 }
                                             }
                                             lastVisibleItemPosition = maxValue;
                                         }
                                         // With 20 items, a load is requested once position 19 is
                                         // fully shown.
                                         if (lastVisibleItemPosition == (layoutManager.getItemCount() - 1)) {
                                             if (loadMoreListener != null) {
                                                 // The flag and count are set before onLoadMore, so
                                                 // items added synchronously by the listener already
                                                 // differ from loadingItemCount when the next idle
                                                 // check runs.
                                                 loading = true;
                                                 loadingItemCount = layoutManager.getItemCount();
                                                 loadMoreListener.onLoadMore();
                                             }
                                         }
                                     }
                                 }
                             }
        );
    }
    public OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout != null && getAdapter() != null) {
            // Gives the adapter its attach callback again with the new layout manager in place;
            // nothing happens when no adapter is set yet.
            getAdapter().onAttachedToRecyclerView(this);
        }
    }
}
