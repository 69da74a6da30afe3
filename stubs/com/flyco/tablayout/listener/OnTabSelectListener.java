// Stand-in for FlycoTabLayout (com.flyco.tablayout), not served by any registry:
// told which tab the user picked, written from the app's calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** Another tab was picked. */
    void onTabSelect(int position);

    /** The tab already selected was picked again. */
    void onTabReselect(int position);
}
