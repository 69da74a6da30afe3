/*
 * Data for one tab: its title and resource ids of its selected and unselected icons.
 */
package com.soltebex.txutils_ui.tablayout;

public interface CustomTabEntity {
    /**
     * 显示的标题文字
     */
    public String getTabTitle();

    /**
     * 选中时的图标
     */
    public int getTabSelectedIcon();

    /**
     * 未选中时的图标
     */
    public int getTabUnselectedIcon();
}
