/*
 * Keeps at most one progress dialog through these static fields, so showing a new dialog first
 * dismisses the old one. The dialog can't be cancelled by the user, so it stays until
 * dismissProgressDialog is called.
 */
package com.soltebex.txutils_ui.progress;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 等待框，同一时间只有一个
 */
public class ProgressUtils {
    private static ProgressDialog dialog;
    private static Activity owner;

    public static void showProgressDialog(Activity activity) {
        showProgressDialog(activity, "加载中...");
    }

    public static void showProgressDialog(Activity activity, String message) {
        dismissProgressDialog();
        if (activity.isFinishing()) {
            return;
        }
        owner = activity;
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if (dialog != null) {
            // Dismiss is skipped when the owning activity is already destroyed, but both
            // references are still cleared so the next show starts fresh.
            if (dialog.isShowing() && !owner.isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
            owner = null;
        }
    }
}
