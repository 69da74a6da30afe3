package com.soltebex.txutils.network.executor;

/**
 * 同 {@link com.soltebex.txutils.db.log.Logger}
 */
public class Logger extends com.soltebex.txutils.db.log.Logger {
}
