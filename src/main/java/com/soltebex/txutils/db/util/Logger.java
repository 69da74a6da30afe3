package com.soltebex.txutils.db.util;

/**
 * 同 {@link com.soltebex.txutils.db.log.Logger}
 */
public class Logger extends com.soltebex.txutils.db.log.Logger {
}
