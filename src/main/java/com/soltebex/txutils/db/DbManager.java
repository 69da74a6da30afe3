/*
 * Wraps an xUtils database manager so callers work only with this library's types. Each operation
 * forwards to xUtils and rethrows its DbException as the local DbException, keeping the same
 * message and cause. A DaoConfig collects the name, version and open listener, and DbFactory turns
 * it into an instance; the listener is notified as soon as the wrapper exists. Queries go through
 * Selector, and deletes by condition take a WhereBuilder whose inner xUtils builder is passed
 * along.
 */
package com.soltebex.txutils.db;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.soltebex.txutils.db.ex.DbException;
import com.soltebex.txutils.db.sqlite.WhereBuilder;

import java.util.List;

/**
 * 数据库操作，交给xUtils的DbManager完成；表和列由实体类的xUtils注解(@Table、@Column)定义
 */
public class DbManager {
    private final org.xutils.DbManager db;

    DbManager(org.xutils.DbManager db, DaoConfig config) {
        this.db = db;
        // The listener runs inside the constructor after db is set, so it can already query
        // through this instance.
        if (config.listener != null) {
            config.listener.onDbOpened(this);
        }
    }

    public SQLiteDatabase getDatabase() {
        return db.getDatabase();
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        try {
            return db.findAll(entityType);
        } catch (org.xutils.ex.DbException e) {
            throw new DbException(e);
        }
    }

    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        try {
            return new Selector<>(db.selector(entityType));
        } catch (org.xutils.ex.DbException e) {
            throw new DbException(e);
        }
    }

    /**
     * 保存一个实体或一个实体列表
     */
    public void save(Object entity) throws DbException {
        try {
            db.save(entity);
        } catch (org.xutils.ex.DbException e) {
            throw new DbException(e);
        }
    }

    public void saveOrUpdate(Object entity) throws DbException {
        try {
            db.saveOrUpdate(entity);
        } catch (org.xutils.ex.DbException e) {
            throw new DbException(e);
        }
    }

    /**
     * 删除一个实体或一个实体列表
     */
    public void delete(Object entity) throws DbException {
        try {
            db.delete(entity);
        } catch (org.xutils.ex.DbException e) {
            throw new DbException(e);
        }
    }

    /**
     * @return 删除的行数
     */
    public int delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        try {
            return db.delete(entityType, whereBuilder.getBuilder());
        } catch (org.xutils.ex.DbException e) {
            throw new DbException(e);
        }
    }

    /**
     * Same as delete with a WhereBuilder and returns the deleted row count.
     */
    public int deleteWhere(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        return delete(entityType, whereBuilder);
    }

    /**
     * 清空表
     */
    public void clearTable(Class<?> entityType) throws DbException {
        try {
            // Called with only the entity class, so no where clause limits the delete.
            db.delete(entityType);
        } catch (org.xutils.ex.DbException e) {
            throw new DbException(e);
        }
    }

    public interface DbOpenListener {
        void onDbOpened(DbManager db);
    }

    /**
     * 数据库配置；名字为空时用默认名字
     */
    public static class DaoConfig {
        /**
         * Each DaoConfig gets its own xUtils config; fields left unset keep the xUtils defaults.
         */
        private final org.xutils.DbManager.DaoConfig config = new org.xutils.DbManager.DaoConfig();
        private DbOpenListener listener;

        public DaoConfig setDbName(String dbName) {
            // Null or empty names are ignored; for example, setDbName("") leaves the default name
            // in place.
            if (!TextUtils.isEmpty(dbName)) {
                config.setDbName(dbName);
            }
            return this;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            config.setDbVersion(dbVersion);
            return this;
        }

        /**
         * Optional; when none is set, opening the database notifies nobody.
         */
        public DaoConfig setDbOpenListener(DbOpenListener listener) {
            this.listener = listener;
            return this;
        }

        org.xutils.DbManager.DaoConfig getConfig() {
            return config;
        }
    }
}
