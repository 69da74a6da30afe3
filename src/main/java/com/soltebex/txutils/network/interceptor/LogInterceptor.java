/*
 * OkHttp interceptor that, when built with debug set to true, logs each request line and then the
 * response code with the elapsed time under the given tag. Otherwise it only passes the request
 * on.
 */
package com.soltebex.txutils.network.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 调试模式下打印请求地址、返回状态和耗时
 */
public class LogInterceptor implements Interceptor {
    private final String tag;
    private final boolean debug;

    public LogInterceptor(String tag, boolean debug) {
        this.tag = tag;
        this.debug = debug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!debug) {
            return chain.proceed(request);
        }
        // The elapsed time covers everything after this interceptor in the chain; if proceed
        // throws, no response line is logged.
        long start = System.currentTimeMillis();
        Log.d(tag, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.d(tag, "<-- " + response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}
