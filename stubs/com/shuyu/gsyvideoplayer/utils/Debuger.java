// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.Debuger (not served).
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    public static void printfLog(String log) {
        Log.i("GSYVideoPlayer", log);
    }
}
