/*
 * Opens the xUtils database for a config and wraps it; each call fires the config's open listener
 * again.
 */
package com.soltebex.txutils.db;

import org.xutils.x;

/**
 * 按配置打开数据库
 */
public class DbFactory {
    public static DbManager getDb(DbManager.DaoConfig config) {
        return new DbManager(x.getDb(config.getConfig()), config);
    }
}
