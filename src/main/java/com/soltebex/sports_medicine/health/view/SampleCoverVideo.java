/*
 * Extends the GSY standard player so that a still frame taken from the video itself serves as the
 * cover. While the video is preparing, buffering or playing, the bottom bar and start button stay
 * hidden until the user taps or starts dragging the seek bar. showCover stores the path and index,
 * extracts a frame with MediaMetadataRetriever and puts it on the thumbImage view. The userSeeking
 * flag is shared state: onClickUiToggle and onStartTrackingTouch set it, changeUiToNormal clears
 * it, and the playing-state UI hooks read it. The thumbnail layout is hidden only when a surface
 * update arrives, because setViewShowState drops every request to hide it.
 */
package com.soltebex.sports_medicine.health.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.soltebex.sports_medicine.R;

import java.io.IOException;
import java.util.HashMap;

public class SampleCoverVideo extends StandardGSYVideoPlayer {
    /**
     * This view is looked up in init(), so it is null until then. showCover must not run before
     * init has completed.
     */
    ImageView thumbView;
    private CoverExtractListener initConfigListener;
    /**
     * coverPath and coverIndex are remembered so that startWindowFullscreen can pass both to the
     * full-screen copy.
     */
    String coverPath;
    int coverIndex;
    public void setOnInitConfigCompleteListener(CoverExtractListener listener) {
        this.initConfigListener = listener;
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbView = findViewById(R.id.thumbImage);
        if (mThumbImageViewLayout != null) {
            // For current states -1, 0 or 7 the thumbnail layout is made visible. In any other
            // state its visibility is left as it was.
            if (mCurrentState == -1
                    || mCurrentState == 0
                    || mCurrentState == 7) {
                mThumbImageViewLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    /**
     * Extraction runs synchronously on the calling thread. If extraction fails, the null bitmap is
     * passed to setImageBitmap as is.
     */
    public void showCover(String coverPath, int coverIndex) {
        this.coverPath = coverPath;
        this.coverIndex = coverIndex;
        Bitmap rotaBitmap = extractFrame(this.coverPath);
        thumbView.setImageBitmap(rotaBitmap);
    }
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean fullFlag, boolean
            wiftAutoFlag) {
        // Assumes super.startWindowFullscreen returns a SampleCoverVideo. It copies the cover path and index over so
        // the new player shows the same cover.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context,
                fullFlag, wiftAutoFlag);
        ((SampleCoverVideo) gsyBaseVideoPlayer).showCover(this.coverPath,this.coverIndex);
        return gsyBaseVideoPlayer;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The cover is hidden once frames reach the surface. It is set INVISIBLE directly, because
        // going through the overridden setViewShowState would drop the request.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        //这里屏蔽调用的，后面自己通过手动调用
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            // Every hide request for the thumbnail layout stops here, so only onSurfaceUpdated can
            // hide it. Requests to show it, and requests for any other view, pass through.
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void onClickUiToggle() {
        // When mIfCurrentIsFullscreen, mLockCurScreen and mNeedLockFull are all true, super.onClickUiToggle() is skipped and userSeeking is left unchanged.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            // In locked full-screen a tap reveals only the lock control, and the usual UI toggle
            // does not run.
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Set before super.onClickUiToggle() so any callback it triggers already sees the flag. changeUiToPlayingBufferingShow() and changeUiToPlayingShow() then
        // leave mBottomContainer and mStartButton alone until changeUiToNormal() clears it.
        userSeeking = true;
        super.onClickUiToggle();
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Cleared after the base reset, so the next preparing or playing pass hides the bar and
        // start button again.
        userSeeking = false;
    }


    /**
     * Starts false, so changeUiToPlayingBufferingShow() and changeUiToPlayingShow() hide mBottomContainer and mStartButton until a seek begins.
     */
    protected boolean userSeeking = false;

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        com.shuyu.gsyvideoplayer.utils.Debuger.printfLog("Sample changeUiToPreparingShow");
        // While preparing, both controls are hidden whatever the value of userSeeking.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        com.shuyu.gsyvideoplayer.utils.Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // When userSeeking is true, the visibility the base class gave the two controls is kept.
        if (!userSeeking) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        com.shuyu.gsyvideoplayer.utils.Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!userSeeking) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);

        }
    }


    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        com.shuyu.gsyvideoplayer.utils.Debuger.printfLog("Sample startAfterPrepared");
        // Once playback starts, only the thin bottom progress bar stays visible.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set before calling super for the same ordering reason as in onClickUiToggle().
        userSeeking = true;
        super.onStartTrackingTouch(seekBar);
    }

    /**
     * Returns null when setDataSource rejects the path with IllegalArgumentException. Any other
     * runtime exception still runs release() in finally, then propagates, and in that case the
     * listener is not called.
     */
    public Bitmap extractFrame(String videoPath) {
        Bitmap bitmap = null;
        // MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        // 的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // This two-argument overload takes a path or URL with request headers; the empty map
            // sends no headers.
            retriever.setDataSource(videoPath, new HashMap<String, String>());
            // 取一帧作为封面
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // release() sits in finally so the retriever is freed on success and on a caught
                // failure. It declares IOException, so it needs its own catch.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Runs after both a successful extraction and a caught IllegalArgumentException, on the
        // same thread as the extraction, before the bitmap is returned.
        if (initConfigListener != null) {
            initConfigListener.onCompleted();
        }
        return bitmap;
    }

    /**
     * The callback takes no arguments, so a listener learns that extraction finished but not
     * whether it produced a bitmap.
     */
    public interface CoverExtractListener {
        void onCompleted();
    }
}
