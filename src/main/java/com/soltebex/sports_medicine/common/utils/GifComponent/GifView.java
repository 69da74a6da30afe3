/*
 * Plays a GIF resource once inside a View, with Glide's GifDecoder decoding frames one by one.
 * setMovieResource decodes the resource, sums the frame delays into a total duration and keeps the
 * first frame. Each onDraw measures the time since the first draw, advances the decoder to the
 * frame that should be showing and draws it scaled to fit and centered. It then reports progress
 * and either asks for another draw or marks playback complete.
 */
package com.soltebex.sports_medicine.common.utils.GifComponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * 播放一遍GIF(Glide的GifDecoder逐帧解码)，播放中回调进度，播完回调onComplete并停在最后一帧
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

    private GifDecoder decoder;
    private Bitmap frame;
    /** 当前帧结束的时刻(毫秒) */
    private int frameEnd;
    /**
     * Total play time in milliseconds, the sum of all frame delays.
     */
    private int duration;
    /**
     * Zero means playback has not started; the first onDraw sets it.
     */
    private long startTime;
    /**
     * Reset by each setMovieResource, so onComplete fires once per loaded resource.
     */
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
        // Each request gets a new bitmap; release does nothing, so unused bitmaps are left to the
        // garbage collector.
        GifDecoder gif = new GifDecoder(new GifDecoder.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
            }
        });
        // Only a clean read with at least one frame counts as playable; otherwise the decoder is
        // cleared and onDraw draws nothing.
        boolean ok = gif.read(getResources().openRawResource(resId), 0) == GifDecoder.STATUS_OK && gif.getFrameCount() > 0;
        decoder = ok ? gif : null;
        startTime = 0;
        completed = false;
        if (ok) {
            duration = 0;
            // Example: delays of 100, 100 and 200 ms give a duration of 400.
            for (int i = 0; i < gif.getFrameCount(); i++) {
                duration += gif.getDelay(i);
            }
            // The decoder starts before the first frame, so one advance is needed to move to frame
            // 0 before it can be read.
            gif.advance();
            frame = gif.getNextFrame();
            // frameEnd adds up over time: the moment frame 0 ends, relative to the start of
            // playback.
            frameEnd = gif.getDelay(0);
        } else {
            // 无法解码时没有可播放的内容，直接播完
            post(this::complete);
        }
        // The size comes from the decoder in onMeasure, so a new resource needs a new layout pass
        // as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = decoder == null ? 0 : decoder.getWidth();
        int h = decoder == null ? 0 : decoder.getHeight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (decoder == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        // Clamped to the duration, so a late draw cannot move past the end and the last frame
        // holds.
        int elapsed = (int) Math.min(now - startTime, duration);
        // Catches up by skipping frames when a draw comes late. With delays 100, 100 and 200 and
        // elapsed 250, frameEnd goes 100→200→400 and frame 2 is shown.
        while (elapsed >= frameEnd && decoder.getCurrentFrameIndex() < decoder.getFrameCount() - 1) {
            decoder.advance();
            frame = decoder.getNextFrame();
            frameEnd += decoder.getDelay(decoder.getCurrentFrameIndex());
        }
        // 等比缩放居中
        float scale = Math.min((float) getWidth() / frame.getWidth(), (float) getHeight() / frame.getHeight());
        canvas.save();
        canvas.translate((getWidth() - frame.getWidth() * scale) / 2, (getHeight() - frame.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(frame, 0, 0, null);
        canvas.restore();
        // Once complete, the last frame is only redrawn: no progress is reported and no further
        // redraws are requested.
        if (completed) {
            return;
        }
        if (listener != null) {
            listener.onProgress(duration / 1000.0, elapsed / 1000.0);
        }
        // If all delays are 0, the duration is 0, so the first draw already completes.
        if (elapsed >= duration) {
            complete();
        } else {
            // Schedules the next draw for the next display frame, which is what keeps the
            // animation running.
            postInvalidateOnAnimation();
        }
    }

    /**
     * The guard keeps the listener from hearing completion twice, for example from a failed decode
     * and a later draw.
     */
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
