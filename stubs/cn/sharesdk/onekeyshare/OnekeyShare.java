// Stands in for ShareSDK's one-key share panel cn.sharesdk.onekeyshare.OnekeyShare (not served).
// show() lets the user pick a platform; no platform service is reached from here: the share is
// reported in the log and then told as done to the callback.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
    /** The action a share reports to its callback. */
    private static final int ACTION_SHARE = 9;
    private static final String[] PLATFORMS = {Wechat.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};

    private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setImageData(Bitmap imageData) {
        // This stub keeps only the bitmap's size, as text for the log, while ShareSDK keeps the
        // image itself to share.
        params.put("imageData", imageData == null ? null : imageData.getWidth() + "x" + imageData.getHeight());
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(PLATFORMS, (dialog, which) -> share(ShareSDK.getPlatform(PLATFORMS[which])))
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(Platform platform) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // This stub copies only title and text into ShareParams, while ShareSDK also passes the
        // other fields, such as the image and links.
        shareParams.setTitle((String) params.get("title"));
        shareParams.setText((String) params.get("text"));
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, shareParams);
        }
        Log.i("ShareSDK", "share to " + platform.getName() + ": " + shareParams + " " + params);
        if (callback != null) {
            callback.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
