/*
 * Static helpers for saved search-history rows in the shared database: read all rows, insert a row
 * only if none has the same searchKey, and delete a row by id. Failures are printed rather than
 * thrown, and loadHistories falls back to an empty list.
 */
package com.soltebex.sports_medicine.experts.dao;

import com.soltebex.sports_medicine.common.utils.DatabaseHolder;
import com.soltebex.sports_medicine.experts.model.HistoryBean;
import com.soltebex.txutils.db.ex.DbException;
import com.soltebex.txutils.db.sqlite.WhereBuilder;

import java.util.ArrayList;
import java.util.List;

public class HistoryDao {
    public static List<HistoryBean> loadHistories() {
        List<HistoryBean> list;
        try {
            list = DatabaseHolder.getDatabase().findAll(HistoryBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    public static void saveIfAbsent(HistoryBean bean) {
        try {
            // De-duplicates by searchKey: saving the same key twice leaves a single row, and the
            // first one saved is kept.
            Object exists = DatabaseHolder.getDatabase().selector(HistoryBean.class)
                    .where("searchKey", "=", bean.getSearchKey()).findFirst();
            if (exists == null) {
                DatabaseHolder.getDatabase().save(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteHistory(HistoryBean bean) {
        try {
            // Deletes by id alone, so the bean needs an id set when it is passed in; only
            // DbException is caught here.
            DatabaseHolder.getDatabase().delete(HistoryBean.class, WhereBuilder.create("id", "=", bean.getId()));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
