/*
 * Lazily opens one shared database through DbFactory on the first getDatabase call and returns
 * that same manager afterwards. The method is synchronized, so concurrent first calls cannot open
 * it twice.
 */
package com.soltebex.sports_medicine.common.utils;

import com.soltebex.txutils.db.DbFactory;
import com.soltebex.txutils.db.DbManager;

public class DatabaseHolder {

    private static DbManager database;

    public synchronized static DbManager getDatabase() {
        if (database == null) {
            database = DbFactory.getDb(new DbManager.DaoConfig().setDbName("").setDbVersion(1).setDbOpenListener(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager db) {
                    // Write-ahead logging is switched on each time the database opens, so reads
                    // can proceed alongside a write.
                    db.getDatabase().enableWriteAheadLogging();
                }
            }));
        }
        return database;
    }
}
