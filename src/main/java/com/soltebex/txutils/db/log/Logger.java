/*
 * Static logging helpers under one tag that print only while the SDK reports debug mode. log and d
 * are aliases of debug.
 */
package com.soltebex.txutils.db.log;

import android.util.Log;

import com.soltebex.txutils.TxSdk;

/**
 * 日志，只在调试模式下打印
 */
public class Logger {
    private static final String TAG = "TxLogger";

    private static boolean isDebug() {
        TxSdk sdk = TxSdk.getInstance();
        // Configuration is checked first, so nothing is logged, and sdk.isDebug is not called,
        // before the SDK has a configuration.
        return sdk.getConfiguration() != null && sdk.isDebug();
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void debug(String msg) {
        if (isDebug()) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String msg) {
        if (isDebug()) {
            Log.i(TAG, msg);
        }
    }

    public static void error(String msg) {
        if (isDebug()) {
            Log.e(TAG, msg);
        }
    }
}
