/*
 * Holds the SDK's process-wide state: a singleton that init fills with the configuration and a
 * shared OkHttpClient. init also sets up the database environment, the image loader and a separate
 * OkHttpUtils client. init must run first, because getHttpClient returns null and the methods that
 * read the configuration throw until it does. ServiceFactory builds its Retrofit services from
 * getHttpClient and the configuration's base URL.
 */
package com.soltebex.txutils;

import android.app.Application;
import android.content.Context;

import com.soltebex.txutils.db.core.DbEnvironment;
import com.soltebex.txutils.imageloader.impl.DefaultImageLoaderInit;
import com.soltebex.txutils.network.executor.Logger;
import com.soltebex.txutils.network.executor.TaskExecutor;
import com.soltebex.txutils.network.interceptor.CacheInterceptor;
import com.soltebex.txutils.network.interceptor.LogInterceptor;
import com.soltebex.txutils.network.interceptor.TokenInterceptor;
import com.soltebex.txutils.util.FileUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class TxSdk {
    public static final String TAG = "h";
    private TaskExecutor networkManager = TaskExecutor.getInstance();
    private TxConfiguration configuration;
    private OkHttpClient httpClient;

    private volatile static TxSdk instance;

    public static TxSdk getInstance() {
        if (instance == null) {
            synchronized (TxSdk.class) {
                if (instance == null) {
                    instance = new TxSdk();
                }
            }
        }
        return instance;
    }

    /**
     * 第一步，初始化SDK
     */
    public synchronized void init(TxConfiguration configuration) {
        this.configuration = configuration;
        // 聚合支持builder
        OkHttpClient.Builder builder;
        // A caller-supplied builder is used as it is, without createClientBuilder's token and log
        // interceptors, and the cache setup below adds to that same object.
        if (this.configuration.getOkHttpBuilder() != null) {
            builder = this.configuration.getOkHttpBuilder();
        } else {
            builder = createClientBuilder(this.configuration);
        }
        // 检测缓存
        File cacheDirectory = this.configuration.getCacheEnabled() ? FileUtils.getDir("cache") : null;
        // Without a cache dir only the cache is skipped.
        if (cacheDirectory != null) {
            Logger.error(cacheDirectory.getAbsolutePath());
            // 50 × 1024 × 1024 = 52,428,800 bytes, a 50 MiB disk cache.
            int cacheSize = 50 * 1024 * 1024;
            Cache cache = new Cache(cacheDirectory, cacheSize);
            CacheInterceptor cacheInterceptor = new CacheInterceptor(this.configuration);
            // Added both as a network and as an application interceptor, so it sees every call
            // once and, separately, each request that goes to the network.
            builder.addNetworkInterceptor(cacheInterceptor);
            builder.addInterceptor(cacheInterceptor);
            builder.cache(cache);
            builder.retryOnConnectionFailure(true);
        }
        // create httpClient
        httpClient = builder.build();
        // The context must be an Application, or this cast throws ClassCastException.
        DbEnvironment.init((Application) this.configuration.getContext());
        DbEnvironment.setDebug(this.configuration.getDebug());

        // 检测是否自定义imageloader
        if (this.configuration.getImageLoader() == null) {
            // 没有自定义则使用默认的图片加载器
            DefaultImageLoaderInit.init(configuration.getContext());
        } else {
            // 替换默认imageloader
            ImageLoader.getInstance().setStrategy(this.configuration.getImageLoader());
        }

        // okhttputils init
        OkHttpClient ohtc = new OkHttpClient.Builder().connectTimeout(300L, TimeUnit.SECONDS)
                .readTimeout(300L, TimeUnit.SECONDS)
                .addInterceptor(new LoggerInterceptor(this.configuration.getContext().getString(R.string.tx_app_name)))
                .build();
        // OkHttpUtils gets its own client with 300-second timeouts and without the token or cache
        // interceptors, so its requests don't share httpClient's settings.
        OkHttpUtils.initClient(ohtc);
    }

    public boolean isDebug() {
        return configuration.getDebug();
    }

    public Context getContext() {
        return configuration.getContext();
    }

    public TaskExecutor getNetworkManager() {
        return networkManager;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public TxConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * 创建一个默认配置的OkHttpClient
     */
    public OkHttpClient buildDefaultClient() {
        TxSdk txSdk = TxSdk.getInstance();
        // Uses this instance's configuration, so init must have run; the new client lacks the
        // cache that init may add.
        return txSdk.createClientBuilder(configuration).build();
    }

    // 创建OkHttpClient.Builder
    public OkHttpClient.Builder createClientBuilder(TxConfiguration configuration) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String appName = configuration.getContext().getString(R.string.tx_app_name);
        // Interceptors run in the order they are added, so the LogInterceptor sees each request
        // after the TokenInterceptor has handled it.
        builder.addInterceptor(new TokenInterceptor(configuration))
                .addInterceptor(new LogInterceptor(appName, configuration.getDebug()))
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        return builder;
    }
}
