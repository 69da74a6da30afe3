/*
 * Setup hook for the default Glide loader; its init does nothing.
 */
package com.soltebex.txutils.imageloader.impl;

import android.content.Context;

/**
 * 默认图片加载器(Glide)的初始化：Glide在第一次加载时自行初始化，这里不需要设置
 */
public class DefaultImageLoaderInit {
    public static void init(Context context) {
    }
}
