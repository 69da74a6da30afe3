/*
 * Thin BaseQuickAdapter base that adds a scrolling flag, which subclasses can read while binding
 * items.
 */
package com.soltebex.sports_medicine.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Starts false and changes only through setScrolling, so whatever watches the list's scroll
     * state has to keep it current.
     */
    protected boolean isScrolling = false;

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setScrolling(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }
}
