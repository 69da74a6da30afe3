/*
 * Adds a setStatuBarColor method that forwards to setColor.
 */
package com.soltebex.txutils.util.statusbar;

import android.app.Activity;

/**
 * 同 {@link StatusBarUtil}
 */
public class StatusBarHelper extends StatusBarUtil {
    public static void setStatuBarColor(Activity activity, int color) {
        setColor(activity, color);
    }
}
