/*
 * Gives a RecyclerView a new layout manager and then its adapter in one call: a vertical list, a
 * horizontal list or a grid.
 */
package com.soltebex.txutils_ui.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Sets a RecyclerView's layout manager and adapter in one call.
 */
public class RecyclerUtils {

    /**
     * 竖直列表
     */
    public static void setVerticalLayout(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // The false argument means the layout isn't reversed, so the first item sits at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 水平列表
     */
    public static void setHorizontalLayout(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Not reversed here either, so the first item sits at the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 网格列表, spanCount columns
     */
    public static void setGrildLayout(Context context, int spanCount, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // spanCount sets the number of columns because GridLayoutManager is vertical by default.
        // With 3 columns and seven items, the rows hold 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(adapter);
    }
}
