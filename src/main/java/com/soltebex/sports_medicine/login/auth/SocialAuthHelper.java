/*
 * Authorizes a social platform, or removes its authorization, after looking it up by name through
 * ShareSDK. Both methods take a fast path when the platform already holds a valid authorization.
 * Otherwise they call platform.authorize() behind a progress dialog, with an anonymous
 * PlatformActionListener that closes the dialog in each callback and passes results to the
 * caller's listener through runOnUiThread. AuthorizeListener receives the authorized Platform, and
 * UnauthorizeListener receives a success flag.
 */
package com.soltebex.sports_medicine.login.auth;

import android.app.Activity;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.progress.ProgressUtils;

import java.util.HashMap;

/**
 * 社交授权帮助，用于帮助授权查询和取消授权
 */
public class SocialAuthHelper {

    /**
     * Does nothing for an empty name or an unknown platform. A valid existing authorization calls
     * the listener at once, on the calling thread and without a null check, so a listener must be
     * passed. Otherwise SSO authorization starts and the result arrives through the callbacks
     * below.
     */
    public void authorize(final Activity activity, String platformName, final AuthorizeListener listener) {
        if (TextUtils.isEmpty(platformName)) return;

        final Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) return;

        if (platform.isAuthValid()) {
            listener.authorizeSuccess(platform);
        } else {
            ProgressUtils.showProgressDialog(activity);
            // SSO is switched on here, while unauthorize switches it off before authorizing.
            platform.SSOSetting(true);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                    ProgressUtils.dismissProgressDialog();
                    // ACTION_AUTHORIZING and ACTION_USER_INFOR count as success. Every callback closes the dialog,
                    // and the listener is then invoked on the activity's UI thread.
                    if (action == Platform.ACTION_AUTHORIZING || action == Platform.ACTION_USER_INFOR) {
                        activity.runOnUiThread(() -> notifyAuthorized(listener, platform));
                    }
                }

                private void notifyAuthorized(AuthorizeListener listener, Platform platform) {
                    if (listener != null) {
                        // The platform is looked up again by name instead of passing on the
                        // callback's instance.
                        listener.authorizeSuccess(ShareSDK.getPlatform(platform.getName()));
                    }
                }

                @Override
                public void onError(Platform platform, int action, Throwable t) {
                    ProgressUtils.dismissProgressDialog();
                    // Only a failed user-info action shows a toast; errors on other actions just
                    // close the dialog and print the trace.
                    if (action == Platform.ACTION_USER_INFOR) {
                        activity.runOnUiThread(() -> showAuthFailed());
                    }
                    t.printStackTrace();
                }

                private void showAuthFailed() {
                    // 失败的时候，弹出Toast
                    ToastUtils.show("授权失败");
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    ProgressUtils.dismissProgressDialog();
                    // As with errors, only a cancelled user-info action shows a toast.
                    if (action == Platform.ACTION_USER_INFOR) {
                        activity.runOnUiThread(() -> showAuthCancelled());
                    }
                }

                private void showAuthCancelled() {
                    ToastUtils.show("取消授权");
                }
            });
            platform.authorize();
        }

    }

    /**
     * Returns silently for an empty name or an unknown platform. With a valid authorization, the
     * account is removed and success is reported on the UI thread. Otherwise authorization starts
     * with SSO off behind a progress dialog; when it ends the dialog closes, a completed one is
     * removed and reported as success, and an error or cancel is reported as false.
     */
    public void unauthorize(Activity activity, String platformName, UnauthorizeListener listener) {
        if (TextUtils.isEmpty(platformName)) return;

        final Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) return;

        if (platform.isAuthValid()) {
            // The account is removed synchronously. Success is still posted through runOnUiThread,
            // which runs it immediately when the caller is already on the UI thread.
            platform.removeAccount(true);
            activity.runOnUiThread(() -> notifyUnauthorized(listener));
        } else {
            ProgressUtils.showProgressDialog(activity);
            platform.SSOSetting(false);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                    ProgressUtils.dismissProgressDialog();
                    // removeAccount runs for every completed action, whatever its action code.
                    platform.removeAccount(true);
                    activity.runOnUiThread(() -> notifyUnauthorized(listener));
                }

                @Override
                public void onError(Platform platform, int action, Throwable t) {
                    onCancel(platform, action);
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    ProgressUtils.dismissProgressDialog();
                    // A null listener is skipped here, as in notifyUnauthorized, so every path of
                    // unauthorize accepts a missing listener.
                    if (listener != null) {
                        activity.runOnUiThread(() -> listener.unAthorizeSuccess(false));
                    }
                }
            });
            platform.authorize();
        }

    }

    /**
     * Shared by the fast path and onComplete to report success, with a guard against a null
     * listener.
     */
    private static void notifyUnauthorized(UnauthorizeListener listener) {
        if (listener != null) {
            listener.unAthorizeSuccess(true);
        }
    }

    /**
     * Called only on success, with the authorized Platform; errors and cancels never reach it.
     */
    public interface AuthorizeListener {
        void authorizeSuccess(Platform platform);
    }

    /**
     * The flag is true on both removal paths and false from onCancel, which onError also routes
     * through.
     */
    public interface UnauthorizeListener {
        void unAthorizeSuccess(boolean success);
    }
}
