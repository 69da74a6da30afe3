/*
 * Adapts a Retrofit call to the library's callback flow. enqueue calls onStart on the caller's
 * thread, then turns every outcome into a body plus an optional TxException and posts both to the
 * main looper. HTTP errors use the HTTP code as their status, and transport failures use
 * STATUS_NETWORK. checkResult turns a null body, or a non-zero status or errcode in the known
 * result types, into an error.
 */
package com.soltebex.txutils.network;

import android.os.Handler;
import android.os.Looper;

import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxFileResult;
import com.soltebex.txutils.network.model.TxMultiFileResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 包装retrofit2的Call：结果在主线程交给HttpCallback。
 * HttpResult的status不为0、上传结果的errcode不为0、HTTP错误和网络错误都交给onError；
 * 已取消的请求不再回调。
 */
public class CallWrapper<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Call<T> call;

    public CallWrapper(Call<T> call) {
        this.call = call;
    }

    public void enqueue(final HttpCallback<T> callback) {
        // onStart runs synchronously on the calling thread, before the request is queued.
        callback.onStart();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (!response.isSuccessful()) {
                    // A 500 response becomes a TxException with status 500 and the code in its
                    // message; no body is passed.
                    deliver(callback, null, new TxException(response.code(), "服务器错误(" + response.code() + ")"));
                } else {
                    T body = response.body();
                    deliver(callback, body, checkResult(body));
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                // The Throwable is dropped, so every transport failure gets the same message and
                // status -1.
                deliver(callback, null, new TxException("网络请求失败，请检查网络"));
            }
        });
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }

    /**
     * 返回结果中的错误，没有错误时返回null
     */
    private static TxException checkResult(Object body) {
        if (body == null) {
            return new TxException("服务器没有返回数据");
        }
        // The checks run in order and the first non-zero code wins; a body of any other type
        // passes as success.
        if (body instanceof HttpResult && ((HttpResult) body).getStatus() != 0) {
            return new TxException(((HttpResult) body).getStatus(), ((HttpResult) body).getMsg());
        }
        if (body instanceof TxFileResult && ((TxFileResult) body).getErrcode() != 0) {
            return new TxException(((TxFileResult) body).getErrcode(), ((TxFileResult) body).getErrmsg());
        }
        if (body instanceof TxMultiFileResult && ((TxMultiFileResult) body).getErrcode() != 0) {
            return new TxException(((TxMultiFileResult) body).getErrcode(), ((TxMultiFileResult) body).getErrmsg());
        }
        return null;
    }

    private void deliver(final HttpCallback<T> callback, final T body, final TxException error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // The check runs on the main thread at delivery time. A cancel made after the
                // response arrived but before this runs still drops every callback, including
                // onFinish.
                if (call.isCanceled()) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailure(error);
                }
                callback.onFinish();
            }
        });
    }
}
