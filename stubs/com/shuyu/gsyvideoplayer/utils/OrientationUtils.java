// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils (not served):
// turns the activity between portrait and landscape on click; it does not follow the sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    /** 0 while portrait, 1 while turned to landscape. */
    private int isLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    public void resolveByClick() {
        isLand = isLand == 0 ? 1 : 0;
        activity.setRequestedOrientation(isLand == 1
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** The orientation asked for: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE or _PORTRAIT. */
    public int getScreenType() {
        return isLand == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public int getIsLand() {
        return isLand;
    }

    /** No sensor listener is registered here, so there is nothing to release. */
    public void releaseListener() {
    }
}
