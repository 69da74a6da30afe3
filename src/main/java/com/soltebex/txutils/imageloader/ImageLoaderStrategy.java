/*
 * Pluggable image loader: an implementation draws the image described by an ImageConfig into that
 * config's ImageView.
 */
package com.soltebex.txutils.imageloader;

import android.content.Context;

/**
 * 图片加载策略
 */
public interface ImageLoaderStrategy {
    void loadImage(Context context, ImageConfig config);
}
