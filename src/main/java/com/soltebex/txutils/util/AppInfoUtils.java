/*
 * Reads the running app's version name and version code from the package manager, and falls back
 * to an empty string or zero when the lookup of its own package fails.
 */
package com.soltebex.txutils.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class AppInfoUtils {
    /**
     * Looks up this app's own package with no extra flags; null stands for a
     * NameNotFoundException, which each getter turns into its default.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * versionName
     */
    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 同 getVersionCode：意见反馈接口把它作为versionCode发送
     */
    public static int getDeviceName(Context context) {
        return getVersionCode(context);
    }
}
