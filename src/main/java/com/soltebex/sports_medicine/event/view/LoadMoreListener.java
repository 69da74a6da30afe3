/*
 * Calls onLoadMore when scrolling stops with the last item fully visible and the latest scroll
 * moving toward the end. Subclasses supply the load action.
 */
package com.soltebex.sports_medicine.event.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {
    /**
     * Set on every onScrolled call and read when scrolling settles.
     */
    private boolean scrollingDown = false;


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast requires a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == 0) {
            // 触摸是否在底部
            Log.e("load more data", "onScrollStateChanged: ");
            int visiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // Example: with 20 items, the last fully visible position must be 19, and the final
            // scroll delta must have been positive.
            if (visiblePosition == layoutManager.getItemCount() - 1 && scrollingDown) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Log.e("touch bottom", "onScrolled: ");
        // Only the most recent delta counts, so a final small upward move cancels the load.
        scrollingDown = (dy > 0);

    }

    public abstract void onLoadMore();
}
