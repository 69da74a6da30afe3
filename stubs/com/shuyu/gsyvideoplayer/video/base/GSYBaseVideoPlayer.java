// Stands in for GSYVideoPlayer's player view base com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
// (not served). It shows the layout of getLayoutId() under its own controls (start, back,
// full screen, seek bar) and runs the player states and UI hooks as a click asks; no decoder is
// here, so no frame is drawn (the layout, e.g. a cover, stays) and each request is logged.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.io.File;
import java.util.Map;

/**
 * A FrameLayout that stacks the getLayoutId() view, a centre start button, hidden back and lock
 * buttons, a bottom bar with the seek bar and full-screen button, and an invisible progress bar.
 * Start clicks move mCurrentState from normal through preparing, for one posted message, to
 * playing, and then between playing and pause. Each step calls a changeUiTo hook that subclasses
 * may override, and a click on the player itself toggles the controls. Full screen adds a fresh
 * player of the same class over android.R.id.content.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;

    /** -1 before setUp, then 0 normal, 1 preparing, 2 playing, 5 paused, 7 error. */
    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected View mThumbImageViewLayout;
    protected ViewGroup mBottomContainer;
    protected ImageView mStartButton;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected String mUrl;
    protected String mTitle;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout shown under the controls; 0 for none. */
    public abstract int getLayoutId();

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mThumbImageViewLayout = getLayoutId() == 0 ? new FrameLayout(context)
                : LayoutInflater.from(context).inflate(getLayoutId(), this, false);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStartButton = addButton(context, android.R.drawable.ic_media_play, Gravity.CENTER);
        mStartButton.setOnClickListener(v -> clickStart());
        mBackButton = addButton(context, android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        mBackButton.setVisibility(GONE);
        mLockScreen = addButton(context, android.R.drawable.ic_lock_lock, Gravity.CENTER_VERTICAL | Gravity.START);
        mLockScreen.setVisibility(GONE);
        mLockScreen.setOnClickListener(v -> mLockCurScreen = !mLockCurScreen);

        LinearLayout bottom = new LinearLayout(context);
        SeekBar seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        bottom.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton.setOnClickListener(v -> clickFullscreen());
        bottom.addView(mFullscreenButton);
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBottomProgressBar.setVisibility(INVISIBLE);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(v -> onClickUiToggle());
    }

    private ImageView addButton(Context context, int icon, int gravity) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * cachePath and mapHeadData are ignored and cacheWithPlay is only logged, whereas the library
     * uses them for its cache folder and request headers.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mTitle = title;
        Debuger.printfLog("setUp " + url + " (" + title + "), cache while playing: " + cacheWithPlay);
        mCurrentState = STATE_NORMAL;
        changeUiToNormal();
        return true;
    }

    private void clickStart() {
        if (mCurrentState == STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == STATE_PAUSE) {
            onVideoResume();
        } else {
            Debuger.printfLog("play " + mUrl + ": no decoder, no frames are drawn");
            mCurrentState = STATE_PREPARING;
            changeUiToPreparingShow();
            post(this::startAfterPrepared);
        }
    }

    public void startAfterPrepared() {
        mCurrentState = STATE_PLAYING;
        changeUiToPlayingShow();
    }

    public void onVideoPause() {
        if (mCurrentState == STATE_PLAYING) {
            Debuger.printfLog("pause " + mUrl);
            mCurrentState = STATE_PAUSE;
            mStartButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == STATE_PAUSE) {
            Debuger.printfLog("resume " + mUrl);
            mCurrentState = STATE_PLAYING;
            changeUiToPlayingShow();
        }
    }

    /** Called when a frame surface is ready; without a decoder none comes. */
    public void onSurfaceUpdated(Surface surface) {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void onClickUiToggle() {
        boolean show = mBottomContainer.getVisibility() != VISIBLE;
        setViewShowState(mBottomContainer, show ? VISIBLE : INVISIBLE);
        setViewShowState(mStartButton, show ? VISIBLE : INVISIBLE);
        setViewShowState(mBottomProgressBar, show ? INVISIBLE : VISIBLE);
        if (mIfCurrentIsFullscreen && mNeedLockFull) {
            setViewShowState(mLockScreen, show ? VISIBLE : GONE);
        }
    }

    protected void changeUiToNormal() {
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        mStartButton.setImageResource(android.R.drawable.ic_media_pause);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    private void clickFullscreen() {
        if (mIfCurrentIsFullscreen) {
            ((ViewGroup) getParent()).removeView(this);
        } else {
            startWindowFullscreen(getContext(), true, true);
        }
    }

    /**
     * Lays a new player of the same class, set up with the same video, over the window's content
     * and returns it; the bars are left as they are.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player;
        try {
            player = getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        player.mIfCurrentIsFullscreen = true;
        player.setUp(mUrl, true, null, null, mTitle);
        player.mBackButton.setVisibility(VISIBLE);
        player.mBackButton.setOnClickListener(v -> player.clickFullscreen());
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        content.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return player;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Debuger.printfLog("seek started at " + seekBar.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Debuger.printfLog("seek to " + seekBar.getProgress() + "%: no decoder to seek");
    }
}
