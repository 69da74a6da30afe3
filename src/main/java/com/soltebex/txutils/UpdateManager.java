/*
 * Asks the server's app/version endpoint for the latest version, compares its versionCode with the
 * installed app's, and shows an update dialog when the server's is higher. Confirming the dialog
 * opens the returned url through ACTION_VIEW, for example in the browser.
 */
package com.soltebex.txutils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.AppInfoUtils;
import com.soltebex.txutils.util.ToastUtils;

import retrofit2.http.GET;

/**
 * 版本更新：服务器版本号较新时弹框，确定后用浏览器打开下载地址
 */
public class UpdateManager {

    interface VersionApi {
        @GET("app/version")
        CallWrapper<HttpResult<Version>> getVersion();
    }

    static class Version {
        int versionCode;
        String versionName;
        String url;
        String description;
    }

    /**
     * @param manual 手动检查：显示等待框，已是最新版本时提示
     */
    public static void checkUpdate(final Activity activity, final boolean manual) {
        ServiceFactory.getService(VersionApi.class).getVersion().enqueue(new HttpCallback<HttpResult<Version>>(activity, manual) {
            @Override
            public void onSuccess(HttpResult<Version> result) {
                Version version = result.getData();
                // The comparison is strict: a server code of 13 against an installed 12 shows the
                // dialog, while equal codes or missing data count as up to date.
                if (version != null && version.versionCode > AppInfoUtils.getVersionCode(activity)) {
                    showUpdateDialog(activity, version);
                } else if (manual) {
                    ToastUtils.show(activity, activity.getString(R.string.tx_update_newest));
                }
            }

            // Errors are ignored here in both modes, so a failed manual check shows no
            // newest-version toast from this method.
            @Override
            public void onError(TxException e) {
            }
        });
    }

    private static void showUpdateDialog(final Activity activity, final Version version) {
        // The reply may arrive after the user has left, and showing a dialog on a finishing
        // activity can fail for lack of a valid window.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.tx_update_title, version.versionName))
                .setMessage(version.description)
                .setNegativeButton(R.string.tx_update_later, null)
                .setPositiveButton(R.string.tx_update_now, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url))))
                .show();
    }
}
