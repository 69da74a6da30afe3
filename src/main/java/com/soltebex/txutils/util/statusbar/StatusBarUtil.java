/*
 * Colors the status bar of an activity's window on Android 5.0 and later, and does nothing on
 * older versions.
 */
package com.soltebex.txutils.util.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * 状态栏颜色(Android 5.0以上)
 */
public class StatusBarUtil {
    public static void setColor(Activity activity, int color) {
        // setStatusBarColor exists only from API 21 onward, so older systems skip both calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw the system bar backgrounds itself, or the color set next has no
            // effect.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Same as setColor.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color);
    }
}
