/*
 * Static helpers keep Account rows in the database returned by DatabaseHolder, and match single
 * rows by comparing their source column with a platform name. Every method catches DbException and
 * only prints its stack trace, so callers never see a database failure, and findAccount yields
 * null when one occurs.
 */
package com.soltebex.sports_medicine.login.auth;

import com.soltebex.sports_medicine.common.utils.DatabaseHolder;
import com.soltebex.sports_medicine.login.model.Account;
import com.soltebex.txutils.db.ex.DbException;
import com.soltebex.txutils.db.sqlite.WhereBuilder;
import com.soltebex.txutils.db.util.Logger;

import java.util.List;

/**
 * Facades used to store account in database.
 */
public class AccountStore {

    public static void saveAccounts(List<Account> accounts) {
        try {
            // The table is cleared before saving, so the list replaces every stored account; if
            // save then fails, the table is left empty.
            DatabaseHolder.getDatabase().clearTable(Account.class);
            DatabaseHolder.getDatabase().save(accounts);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAllAccounts() {
        try {
            List<Account> accounts = DatabaseHolder.getDatabase().findAll(Account.class);
            // findAll may give null, which is skipped rather than passed to delete.
            if (accounts != null) {
                DatabaseHolder.getDatabase().delete(accounts);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static Account findAccount(String platformName) {
        try {
            return DatabaseHolder.getDatabase().selector(Account.class)
                    .where("source", "=", platformName)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveAccount(Account account) {
        try {
            DatabaseHolder.getDatabase().saveOrUpdate(account);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAccount(String platformName) {
        try {
            // deleteWhere returns the number of rows removed, which is only logged.
            int count = DatabaseHolder.getDatabase().deleteWhere(Account.class, WhereBuilder.create("source", "=", platformName));
            Logger.log("删除数据:" + count);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
