package com.soltebex.txutils.util.screen;

import com.soltebex.txutils.util.statusbar.StatusBarUtil;

/**
 * 同 {@link StatusBarUtil}
 */
public class ScreenColorUtil extends StatusBarUtil {
}
