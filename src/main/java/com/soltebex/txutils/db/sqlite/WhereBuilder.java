/*
 * Holds a single xUtils where condition built by create. The private constructor leaves create as
 * the only way to build one, and DbManager passes the object from getBuilder on to xUtils deletes.
 */
package com.soltebex.txutils.db.sqlite;

/**
 * 查询条件，如 create("id", "=", 1)
 */
public class WhereBuilder {
    private final org.xutils.db.sqlite.WhereBuilder builder;

    private WhereBuilder(org.xutils.db.sqlite.WhereBuilder builder) {
        this.builder = builder;
    }

    public static WhereBuilder create(String columnName, String op, Object value) {
        return new WhereBuilder(org.xutils.db.sqlite.WhereBuilder.b(columnName, op, value));
    }

    public org.xutils.db.sqlite.WhereBuilder getBuilder() {
        return builder;
    }
}
