package com.soltebex.txutils.util;

/**
 * 同 {@link ScreenUtils}
 */
public class DisplayUtils extends ScreenUtils {
}
