// Stand-in for FlycoTabLayout (com.flyco.tablayout), not served by any registry:
// one tab of a CommonTabLayout, written from the app's calls.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    /** A drawable resource id, or 0 for none. */
    int getTabSelectedIcon();

    /** A drawable resource id, or 0 for none. */
    int getTabUnselectedIcon();
}
