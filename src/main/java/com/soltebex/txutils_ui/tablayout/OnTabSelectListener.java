/*
 * Callbacks for a tab newly chosen and for a tap on the current one.
 */
package com.soltebex.txutils_ui.tablayout;

public interface OnTabSelectListener {
    /**
     * 选中事件监听
     */
    public void onTabSelect(int position);

    /**
     * 已选中的再次点击事件监听
     */
    public void onTabReselect(int position);
}
