// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (not served): keeps the
// player options it is given and reports the calls; it holds no decoder.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.List;

public class GSYVideoManager {
    private static GSYVideoManager manager;
    private List<VideoOptionModel> optionModelList;

    public static synchronized GSYVideoManager instance() {
        if (manager == null) {
            manager = new GSYVideoManager();
        }
        return manager;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
        Debuger.printfLog("player options " + optionModelList);
    }

    public static void releaseAllVideos() {
        Debuger.printfLog("releaseAllVideos: no decoder holds a video");
    }
}
