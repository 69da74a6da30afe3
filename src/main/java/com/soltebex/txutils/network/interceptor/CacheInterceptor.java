/*
 * OkHttp interceptor that checks connectivity through the configured context on each request.
 * Offline requests are forced to the cache, and online responses get their caching headers
 * rewritten.
 */
package com.soltebex.txutils.network.interceptor;

import com.soltebex.txutils.TxConfiguration;
import com.soltebex.txutils.util.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存：有网络时缓存60秒，无网络时读取缓存
 */
public class CacheInterceptor implements Interceptor {
    private final TxConfiguration configuration;

    public CacheInterceptor(TxConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean online = NetworkUtils.isNetworkAvailable(configuration.getContext());
        if (!online) {
            // FORCE_CACHE never goes to the network, and OkHttp answers 504 when nothing is
            // cached.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        if (online) {
            // Replaces the server's caching headers so the response may be reused for 60 seconds.
            return response.newBuilder().removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=60").build();
        }
        return response;
    }
}
