/*
 * Shows short toasts, either from a given context or from TxSdk's stored context, and resolves
 * string resources before display.
 */
package com.soltebex.txutils.util;

import android.content.Context;
import android.widget.Toast;

import com.soltebex.txutils.TxSdk;

/**
 * 短提示；不传context时使用TxSdk的上下文
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        // The application context keeps the toast from holding a reference to an activity.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        // Requires TxSdk to have been given a Context before use.
        show(TxSdk.getInstance().getContext(), message);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void toast(String message) {
        show(message);
    }

    public static void showResource(Context context, int resId) {
        // The resource id is resolved through the given context before display.
        show(context, context.getString(resId));
    }
}
