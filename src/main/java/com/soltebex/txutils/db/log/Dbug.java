package com.soltebex.txutils.db.log;

/**
 * 同 {@link com.soltebex.txutils.db.log.Logger}
 */
public class Dbug extends com.soltebex.txutils.db.log.Logger {
}
