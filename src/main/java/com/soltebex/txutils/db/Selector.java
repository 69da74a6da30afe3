/*
 * Wraps an xUtils selector for one entity type. where adds a condition and returns the same
 * instance for chaining. findFirst runs the query and rethrows xUtils failures as the local
 * DbException.
 */
package com.soltebex.txutils.db;

import com.soltebex.txutils.db.ex.DbException;

/**
 * 查询
 */
public class Selector<T> {
    private final org.xutils.db.Selector<T> selector;

    Selector(org.xutils.db.Selector<T> selector) {
        this.selector = selector;
    }

    public Selector<T> where(String columnName, String op, Object value) {
        selector.where(columnName, op, value);
        return this;
    }

    public T findFirst() throws DbException {
        try {
            return selector.findFirst();
        } catch (org.xutils.ex.DbException e) {
            throw new DbException(e);
        }
    }
}
