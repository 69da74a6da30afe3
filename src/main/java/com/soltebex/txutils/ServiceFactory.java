package com.soltebex.txutils;

import android.text.TextUtils;

import com.soltebex.txutils.network.CallWrapperAdapterFactory;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit2服务生成，以服务接口类名为缓存标识
 */
public class ServiceFactory {
    /**
     * The key is only the interface's class name. baseUrl and client are not part of it, so the
     * first call for an interface fixes its URL and client for all later calls.
     */
    private static HashMap<String, Object> serviceCache = new HashMap<>();

    /**
     * {@link ServiceFactory#getServiceWithBaseUrl(Class, String)}
     */
    public static <T> T getService(Class<T> service) {
        return getServiceWithBaseUrl(service, "");
    }

    /**
     * 生成接口服务
     *
     * @param baseUrl 不填写则使用默认的baseUrl
     * @param <T>     服务接口类型
     * @return 泛型对象
     */
    public static <T> T getServiceWithBaseUrl(Class<T> service, String baseUrl) {
        // This unchecked cast holds because each key only ever stores create(service) for that
        // same class.
        T object = (T) serviceCache.get(service.getName());
        if (object == null) {
            // Needs TxSdk.init to have run first so that the shared client and the configuration
            // exist.
            object = buildRetrofit(TxSdk.getInstance().getHttpClient(), baseUrl).create(service);
            serviceCache.put(service.getName(), object);
        }
        return object;
    }


    /**
     * {@link ServiceFactory#getServiceWithClientAndBaseUrl(Class, OkHttpClient, String)}
     */
    public static <T> T getServiceWithClient(Class<T> service, OkHttpClient client) {
        return getServiceWithClientAndBaseUrl(service, client, "");
    }

    /**
     * 生成接口服务
     *
     * @param baseUrl 不填写则使用默认的baseUrl
     */
    public static <T> T getServiceWithClientAndBaseUrl(Class<T> service, OkHttpClient client, String baseUrl) {
        // A null client is rejected before the cache lookup, even when a cached service exists.
        if (client == null) {
            throw new NullPointerException("client cannot be null");
        }

        T object = (T) serviceCache.get(service.getName());
        if (object == null) {
            object = buildRetrofit(client, baseUrl).create(service);
            serviceCache.put(service.getName(), object);
        }
        return object;
    }

    /**
     * A null or empty baseUrl falls back to the configured one. Retrofit requires a base URL that
     * ends with "/". Call adapter factories are tried in the order added, so
     * CallWrapperAdapterFactory gets first chance before RxJava2.
     */
    public static Retrofit buildRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(baseUrl) ? TxSdk.getInstance().getConfiguration().getBaseUrl() : baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CallWrapperAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }
}
