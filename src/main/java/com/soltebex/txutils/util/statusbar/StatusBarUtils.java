package com.soltebex.txutils.util.statusbar;

/**
 * 同 {@link StatusBarUtil}
 */
public class StatusBarUtils extends StatusBarUtil {
}
