/*
 * Holds a tab's title and its selected and unselected icon resource ids, set once in the
 * constructor. They are read back through the three CustomTabEntity getters, and nothing changes
 * them afterwards.
 */
package com.soltebex.txutils_ui.tablayout;

/**
 * A tab's title with its selected and unselected icon resources.
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
