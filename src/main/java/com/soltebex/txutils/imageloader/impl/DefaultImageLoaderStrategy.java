/*
 * Loads images with Glide by building one request from an ImageConfig and targeting the config's
 * ImageView. The request can take a placeholder, which also serves as the error image, can turn
 * off animation, and can apply a rounded-corner transform. The rounded transform first
 * center-crops the image, then paints the bitmap through a shader into a rounded rectangle.
 */
package com.soltebex.txutils.imageloader.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.soltebex.txutils.imageloader.ImageConfig;
import com.soltebex.txutils.imageloader.ImageLoaderStrategy;

/**
 * 默认图片加载策略，使用Glide
 */
public class DefaultImageLoaderStrategy implements ImageLoaderStrategy {

    @Override
    public void loadImage(Context context, ImageConfig config) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(config.getUrl());
        // Zero means no placeholder, so a load without one shows nothing while loading or after an
        // error.
        if (config.getPlaceholder() != 0) {
            request.placeholder(config.getPlaceholder()).error(config.getPlaceholder());
        }
        if (config.isNoAnimation()) {
            request.dontAnimate();
        }
        if (config.getDrawType() == ImageConfig.DRAW_ROUNDED) {
            // Center crop runs before rounding, so the corners are cut on the cropped bitmap
            // rather than on the source.
            request.bitmapTransform(new CenterCrop(context), new RoundedTransformation(context));
        }
        request.into(config.getImageView());
    }

    /**
     * 圆角，半径4dp
     */
    private static class RoundedTransformation extends BitmapTransformation {
        private final float radius;

        RoundedTransformation(Context context) {
            super(context);
            // Converts 4dp to pixels; at density 3.0 the radius is 12px.
            radius = 4 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The CLAMP shader maps the bitmap one to one into the rectangle, and pixels outside
            // the rounded corners stay transparent in the ARGB_8888 result.
            new Canvas(result).drawRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so Glide caches results for different radii
            // separately.
            return "RoundedTransformation" + radius;
        }
    }
}
