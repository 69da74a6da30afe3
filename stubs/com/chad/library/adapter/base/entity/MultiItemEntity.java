// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), not served by any registry:
// the row model of BaseMultiItemQuickAdapter, written from the app's calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The view type of the row, registered with BaseMultiItemQuickAdapter.addItemType. */
    int getItemType();
}
