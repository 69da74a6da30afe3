/*
 * RecyclerView that pauses Glide image requests while the list is dragged or flung and resumes
 * them once scrolling stops. Each constructor funnels into the three-argument one, which attaches
 * the scroll listener. Every instance therefore gets this behaviour, whether it is created in code
 * or inflated from XML.
 */
package com.soltebex.sports_medicine.common.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attachScrollListener();
    }

    private void attachScrollListener() {
        addOnScrollListener(new GlideScrollListener());
    }

    /**
     * Only scroll state changes drive Glide here; onScrolled just passes through to the base
     * class.
     */
    public class GlideScrollListener extends OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Exceptions from Glide are printed and swallowed, so a failing request lookup cannot
            // interrupt scrolling.
            try {
                if (getContext() != null) {
                    switch (newState) {
                        // Without this resume on idle, requests paused during the scroll would
                        // stay paused and images would not load.
                        case SCROLL_STATE_IDLE:
                            // Loading resource when rolling is stopped
                            Glide.with(getContext()).resumeRequests();
                            break;
                        case SCROLL_STATE_SETTLING:
                            Glide.with(getContext()).pauseRequests();
                            break;
                        case SCROLL_STATE_DRAGGING:
                            Glide.with(getContext()).pauseRequests();
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
