/*
 * Immutable options for one image load, filled in through the nested Builder and read by an
 * ImageLoaderStrategy. Builder fields start at Java defaults, so an unset placeholder is 0, the
 * draw type is 0 and animation is enabled. build copies the fields, so later Builder changes do
 * not affect a config that is already built.
 */
package com.soltebex.txutils.imageloader;

import android.widget.ImageView;

/**
 * 一次图片加载的参数
 */
public class ImageConfig {
    /**
     * 绘制类别：圆角
     */
    public static final int DRAW_ROUNDED = 4;

    /**
     * Passed to the loader as given; the default strategy hands it straight to Glide.
     */
    private final String url;
    private final ImageView imageView;
    private final int placeholder;
    private final int loadType;
    private final int drawType;
    private final boolean noAnimation;

    private ImageConfig(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.loadType = builder.loadType;
        this.drawType = builder.drawType;
        this.noAnimation = builder.noAnimation;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * 占位图资源，0表示没有
     */
    public int getPlaceholder() {
        return placeholder;
    }

    public int getLoadType() {
        return loadType;
    }

    /**
     * The default strategy compares this with DRAW_ROUNDED; any other value loads without a
     * transformation.
     */
    public int getDrawType() {
        return drawType;
    }

    /**
     * True only after Builder.noAnimation has been called; the Builder has no way to turn it back
     * off.
     */
    public boolean isNoAnimation() {
        return noAnimation;
    }

    public static class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int loadType;
        private int drawType;
        private boolean noAnimation;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder loadType(int loadType) {
            this.loadType = loadType;
            return this;
        }

        public Builder drawType(int drawType) {
            this.drawType = drawType;
            return this;
        }

        public Builder noAnimation() {
            this.noAnimation = true;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
