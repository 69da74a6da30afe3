/*
 * Holds one process-wide image-loading strategy and offers static shortcuts that turn a URL, an
 * ImageView and display options into an ImageConfig and hand it to that strategy. Each static
 * helper ends in load, which looks up the singleton's current strategy on every call. A strategy
 * installed later through setStrategy therefore applies to all later requests; TxSdk.init does
 * this when the configuration supplies a custom loader. Until then the default strategy serves
 * every request.
 */
package com.soltebex.txutils;

import android.content.Context;
import android.widget.ImageView;

import com.soltebex.txutils.imageloader.ImageConfig;
import com.soltebex.txutils.imageloader.ImageLoaderStrategy;
import com.soltebex.txutils.imageloader.impl.DefaultImageLoaderStrategy;

import java.lang.ref.WeakReference;

/**
 * 图片加载器——单例
 */
public class ImageLoader {
    private ImageLoaderStrategy strategy = new DefaultImageLoaderStrategy();

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private volatile static ImageLoader instance;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public synchronized void setStrategy(ImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * 所有参数方法
     */
    public static void load(Context context, ImageConfig request) {
        // A null context gives a null referent, so the request is dropped without an error.
        WeakReference<Context> weakReference = new WeakReference<>(context);
        if (weakReference.get() != null) {
            getInstance().strategy.loadImage(weakReference.get(), request);
        }
    }

    /**
     * 用户头像
     */
    public static void displayAvatar(Context context, String url, ImageView view) {
        // Uses the bundled default_avatar drawable as the placeholder.
        displayWithPlaceholder(context, url, R.drawable.default_avatar, view);
    }

    /**
     * 无占位符的图片
     */
    public static void displayImage(Context context, String url, ImageView view) {
        displayWithPlaceholder(context, url, 0, view);
    }

    /**
     * 有占位符的图片
     */
    public static void displayWithPlaceholder(Context context, String url, int defaultRes, ImageView view) {
        // Every static helper sets loadType 1; displayImage reaches this method with a placeholder
        // of 0.
        ImageConfig request = new ImageConfig.Builder().url(url).imageView(view).placeholder(defaultRes).loadType(1).build();
        load(context, request);
    }

    /**
     * 同 {@link #displayWithPlaceholder(Context, String, int, ImageView)}
     */
    public static void loadImage(Context context, String url, int defaultRes, ImageView view) {
        displayWithPlaceholder(context, url, defaultRes, view);
    }

    /**
     * 有占位符的图片且无加载动画
     */
    public static void displayWithPlaceholderOnly(Context context, String url, int defaultRes, ImageView view) {
        ImageConfig request = new ImageConfig.Builder().url(url).placeholder(defaultRes).imageView(view).noAnimation().loadType(1).build();
        load(context, request);
    }

    /**
     * 无占位符且无加载动画
     */
    public static void displayNoPlaceholder(Context context, String url, ImageView view) {
        displayWithPlaceholderOnly(context, url, 0, view);
    }

    /**
     * 无占位符，指定绘制类别
     *
     * @param type 绘制类别
     */
    public static void displayWithStyle(Context context, String url, int type, ImageView view) {
        displayFull(context, url, type, 0, view);
    }

    /**
     * 绘制类别4，无占位符
     */
    public static void displayRounded(Context context, String url, ImageView view) {
        displayWithStyle(context, url, 4, view);
    }

    /**
     * 绘制样式，占位符
     */
    public static void displayFull(Context context, String url, int draw, int defaultRes, ImageView view) {
        ImageConfig request = new ImageConfig.Builder().url(url).placeholder(defaultRes).imageView(view).drawType(draw).loadType(1).build();
        load(context, request);
    }

    /**
     * Unlike the static helpers, this instance method sets no loadType, skips the context null
     * check and calls the strategy directly.
     */
    public void loadInto(Context context, String url, ImageView imageView, int placeHolder) {
        ImageConfig request = new ImageConfig.Builder().url(url).imageView(imageView).placeholder(placeHolder).noAnimation().build();
        strategy.loadImage(context, request);
    }
}
