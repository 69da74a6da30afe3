package com.soltebex.sports_medicine.common.utils.GifComponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 播放一遍GIF(android.graphics.Movie)，播放中回调进度，播完回调onComplete并停在最后一帧
 */
public class GifView extends View {

    public interface OnCompleteListener {
        void onComplete();

        /**
         * @param total 总时长(秒)
         * @param now   已播放(秒)
         */
        void onProgress(double total, double now);
    }

    private Movie movie;
    private long startTime;
    private boolean completed;
    private OnCompleteListener listener;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMovieResource(int resId) {
        // Movie draws in software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        startTime = 0;
        completed = false;
        if (movie == null) {
            // 无法解码时没有可播放的内容，直接播完
            post(this::complete);
        }
        requestLayout();
        invalidate();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = movie == null ? 0 : movie.width();
        int h = movie == null ? 0 : movie.height();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        int duration = movie.duration();
        int elapsed = (int) Math.min(now - startTime, duration);
        movie.setTime(elapsed);
        // 等比缩放居中
        float scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        canvas.translate((getWidth() - movie.width() * scale) / 2, (getHeight() - movie.height() * scale) / 2);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (completed) {
            return;
        }
        if (listener != null) {
            listener.onProgress(duration / 1000.0, elapsed / 1000.0);
        }
        if (elapsed >= duration) {
            complete();
        } else {
            postInvalidateOnAnimation();
        }
    }

    private void complete() {
        if (completed) {
            return;
        }
        completed = true;
        if (listener != null) {
            listener.onComplete();
        }
    }
}
