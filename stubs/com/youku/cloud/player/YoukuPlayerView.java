// Stands in for the Youku cloud player view com.youku.cloud.player.YoukuPlayerView (not served).
// No video service is reached from here: the view shows which video was asked for, reports the
// calls in the log, and keeps the back and full-screen buttons working.
package com.youku.cloud.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class YoukuPlayerView extends FrameLayout {
    private static final String TAG = "YoukuPlayer";

    private final TextView message;
    private final ImageView backButton;
    private final ImageView fullButton;
    private Activity activity;
    private VideoDefinition definition;
    private boolean fullScreen;

    public YoukuPlayerView(Context context) {
        this(context, null);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backButton = addButton(context, android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        backButton.setOnClickListener(v -> {
            if (activity != null) activity.onBackPressed();
        });
        fullButton = addButton(context, android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        fullButton.setOnClickListener(v -> {
            if (fullScreen) goSmallScreen();
            else goFullScreen();
        });
    }

    private ImageView addButton(Context context, int icon, int gravity) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        button.setVisibility(GONE);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void setShowBackBtn(boolean show) {
        backButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowFullBtn(boolean show) {
        fullButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setPreferVideoDefinition(VideoDefinition definition) {
        this.definition = definition;
    }

    /**
     * The preferred definition shows up only in this log line; the Youku view plays the video in
     * that definition.
     */
    public void playYoukuVideo(String vid) {
        Log.i(TAG, "play " + vid + " in " + definition + ": no video service");
        message.setText("视频 " + vid);
    }

    /**
     * The lifecycle calls only log here, since nothing plays; the Youku view pauses, resumes and
     * releases its player in them.
     */
    public void onPause() {
        Log.i(TAG, "pause");
    }

    public void onResume() {
        Log.i(TAG, "resume");
    }

    public void onDestroy() {
        Log.i(TAG, "destroy");
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    private void goFullScreen() {
        fullScreen = true;
        if (activity != null) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void goSmallScreen() {
        fullScreen = false;
        if (activity != null) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
