/*
 * Wraps a failure and reuses its message, so the cause must be non-null.
 */
package com.soltebex.txutils.db.ex;

/**
 * 数据库操作失败
 */
public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
