/*
 * Forwards the application and the debug flag to the global setup of xUtils, which the database
 * code here builds on.
 */
package com.soltebex.txutils.db.core;

import android.app.Application;

import org.xutils.x;

/**
 * 数据库环境初始化(xUtils)
 */
public class DbEnvironment {
    public static void init(Application application) {
        x.Ext.init(application);
    }

    public static void setDebug(boolean debug) {
        x.Ext.setDebug(debug);
    }
}
