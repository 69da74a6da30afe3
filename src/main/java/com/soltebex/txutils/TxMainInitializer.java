/*
 * Runs the main screen's start-up work: an update check with manual set to false.
 */
package com.soltebex.txutils;

import android.app.Activity;

/**
 * 首页启动时的任务
 */
public class TxMainInitializer {
    public static void init(Activity activity) {
        // 静默检查更新
        UpdateManager.checkUpdate(activity, false);
    }
}
