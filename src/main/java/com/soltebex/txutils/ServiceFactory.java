package com.soltebex.txutils;

import android.text.TextUtils;

import com.soltebex.txutils.network.CallWrapperAdapterFactory;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit2服务生成，以服务接口类名和baseUrl为缓存标识
 */
public class ServiceFactory {
    /**
     * The key is the interface's class name plus the baseUrl. The client each entry was built with
     * is kept in serviceClients (null for the default client), and an entry is rebuilt when it differs.
     */
    private static HashMap<String, Object> serviceCache = new HashMap<>();
    private static HashMap<String, OkHttpClient> serviceClients = new HashMap<>();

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
        String key = service.getName() + "|" + baseUrl;
        T object = (T) serviceCache.get(key);
        if (object == null || serviceClients.get(key) != null) {
            // Needs TxSdk.init to have run first so that the shared client and the configuration
            // exist.
            object = buildRetrofit(TxSdk.getInstance().getHttpClient(), baseUrl).create(service);
            serviceCache.put(key, object);
            serviceClients.put(key, null);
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

        String key = service.getName() + "|" + baseUrl;
        T object = (T) serviceCache.get(key);
        if (object == null || serviceClients.get(key) != client) {
            object = buildRetrofit(client, baseUrl).create(service);
            serviceCache.put(key, object);
            serviceClients.put(key, client);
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
