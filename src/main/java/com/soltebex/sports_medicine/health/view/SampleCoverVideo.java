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

import java.util.HashMap;

/**
 * Shows a cover in thumbImage using a frame pulled from the video source.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    ImageView thumbView;
    private CoverExtractListener initConfigListener;
    String coverPath;
    int coverIndex;
    /**
     * Optional. While it is null, extractFrame makes no callback.
     */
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
    protected void a(Context context) {
        super.a(context);
        // showCover writes to thumbView, so the layout from getLayoutId must contain thumbImage.
        thumbView = findViewById(R.id.thumbImage);
        if (aK != null) {
            if (aT == -1
                    || aT == 0
                    || aT == 7) {
                aK.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    public void showCover(String coverPath, int coverIndex) {
        this.coverPath = coverPath;
        this.coverIndex = coverIndex;
        // Runs on the calling thread and blocks while the source is opened. A null result clears
        // the image.
        Bitmap rotaBitmap = extractFrame(this.coverPath);
        thumbView.setImageBitmap(rotaBitmap);
    }
    @Override
    public GSYBaseVideoPlayer a(Context context, boolean fullFlag, boolean
            wiftAutoFlag) {
        // Assumes super.a returns a SampleCoverVideo. It copies the cover path and index over so
        // the new player shows the same cover.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.a(context,
                fullFlag, wiftAutoFlag);
        ((SampleCoverVideo) gsyBaseVideoPlayer).showCover(this.coverPath,this.coverIndex);
        return gsyBaseVideoPlayer;
    }

    @Override
    public void c(Surface surface) {
        super.c(surface);
        if (aK != null && aK.getVisibility() == VISIBLE) {
            aK.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void a(View view, int visibility) {
        //这里屏蔽调用的，后面自己通过手动调用
        if (view == aK && visibility != VISIBLE) {
            return;
        }
        super.a(view, visibility);
    }

    @Override
    protected void x() {
        // When be, av and aw are all true, super.x() is skipped and userSeeking is left unchanged.
        if (be && av && aw) {
            a(aE, VISIBLE);
            return;
        }
        // Set before super.x() so any callback it triggers already sees the flag. B() and z() then
        // leave aJ and ay alone until q() clears it.
        userSeeking = true;
        super.x();
    }

    @Override
    protected void q() {
        super.q();
        userSeeking = false;
    }


    /**
     * Starts false, so B() and z() hide aJ and ay until a seek begins.
     */
    protected boolean userSeeking = false;

    @Override
    protected void y() {
        super.y();
        com.shuyu.gsyvideoplayer.d.b.a("Sample changeUiToPreparingShow");
        a(aJ, INVISIBLE);
        a(ay, INVISIBLE);
    }

    @Override
    protected void B() {
        super.B();
        com.shuyu.gsyvideoplayer.d.b.a("Sample changeUiToPlayingBufferingShow");
        if (!userSeeking) {
            a(aJ, INVISIBLE);
            a(ay, INVISIBLE);
        }
    }

    @Override
    protected void z() {
        super.z();
        com.shuyu.gsyvideoplayer.d.b.a("Sample changeUiToPlayingShow");
        if (!userSeeking) {
            a(aJ, INVISIBLE);
            a(ay, INVISIBLE);

        }
    }


    @Override
    public void au() {
        super.au();
        com.shuyu.gsyvideoplayer.d.b.a("Sample startAfterPrepared");
        a(aJ, INVISIBLE);
        a(ay, INVISIBLE);
        a(aL, VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set before calling super for the same ordering reason as in x().
        userSeeking = true;
        super.onStartTrackingTouch(seekBar);
    }

    /**
     * Returns null when extraction fails.
     */
    public Bitmap extractFrame(String videoPath) {
        Bitmap bitmap = null;
        // MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        // 的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Only IllegalArgumentException is caught. Any other exception still propagates, but
            // the finally block releases the retriever first.
            retriever.setDataSource(videoPath, new HashMap<String, String>());
            // 取一帧作为封面
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            retriever.release();
        }

        // Fires after release whether or not a frame was obtained, and before showCover sets the
        // image.
        if (initConfigListener != null) {
            initConfigListener.onCompleted();
        }
        return bitmap;
    }

    public interface CoverExtractListener {
        void onCompleted();
    }
}
