/*
 * Offers a camera-or-album choice dialog and starts AvatarPickActivity for the chosen source. The
 * choice is passed as an extra and also used as the request code, so the caller's onActivityResult
 * can tell which source was picked.
 */
package com.soltebex.txutils.util.avatar;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

/**
 * 修改头像：选择拍照(requestCode 1)或相册(requestCode 2)，裁剪并上传后在onActivityResult返回：
 * RESULT_OK时extra "result"为TxFileResult；失败时resultCode为99，extra "result_error"为错误信息
 */
public class AvatarHelper {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;
    public static final int RESULT_ERROR = 99;

    /**
     * Eager singleton; the object keeps no state, so one shared instance is enough.
     */
    private static final AvatarHelper instance = new AvatarHelper();

    private AvatarHelper() {
    }

    public static AvatarHelper getInstance() {
        return instance;
    }

    public void start(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    // Item 0 is the camera; any other item is the album.
                    int requestCode = which == 0 ? REQUEST_CAMERA : REQUEST_ALBUM;
                    Intent intent = new Intent(activity, AvatarPickActivity.class)
                            .putExtra(AvatarPickActivity.EXTRA_SOURCE, requestCode);
                    activity.startActivityForResult(intent, requestCode);
                })
                .show();
    }
}
