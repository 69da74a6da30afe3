/*
 * Base request callback whose constructors set a context and whether loading UI is used. A
 * progress dialog is shown in onStart and dismissed in onFinish only when the context is an
 * Activity and showLoading is true. For any non-null context with showLoading set, onFailure shows
 * the error message in a toast and then calls onError.
 */
package com.soltebex.txutils.network.callback;

import android.app.Activity;
import android.content.Context;

import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.progress.ProgressUtils;

/**
 * 请求回调，由CallWrapper在主线程调用：onStart，然后onSuccess或onError，最后onFinish。
 * 传入context且showLoading为true(默认)时，请求期间显示等待框，失败时提示错误信息。
 */
public abstract class HttpCallback<T> {
    private Context context;
    /**
     * Defaults to true, so passing only a context turns on both the dialog and the error toast.
     */
    private boolean showLoading = true;

    public HttpCallback() {
    }

    public HttpCallback(Context context) {
        this.context = context;
    }

    public HttpCallback(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public HttpCallback(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T t);

    public abstract void onError(TxException e);

    /**
     * 请求开始
     */
    public void onStart() {
        if (isLoadingShown()) {
            ProgressUtils.showProgressDialog((Activity) context);
        }
    }

    /**
     * 请求失败：先提示错误信息，再交给onError
     */
    public void onFailure(TxException e) {
        if (context != null && showLoading) {
            ToastUtils.show(context, e.getDetailMessage());
        }
        onError(e);
    }

    /**
     * 请求结束，成功和失败后都会调用
     */
    public void onFinish() {
        if (isLoadingShown()) {
            ProgressUtils.dismissProgressDialog();
        }
    }

    private boolean isLoadingShown() {
        // The instanceof check also guards the cast in onStart; for example, an Application
        // context gets no dialog.
        return showLoading && context instanceof Activity;
    }
}
