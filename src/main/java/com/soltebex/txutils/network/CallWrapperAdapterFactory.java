/*
 * Lets Retrofit service methods return CallWrapper. For such return types it supplies an adapter
 * that wraps the raw Call; for any other type it returns null, so Retrofit tries its other
 * adapters.
 */
package com.soltebex.txutils.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * 让retrofit2的服务方法返回CallWrapper<T>，T为解析的返回类型
 */
public class CallWrapperAdapterFactory extends CallAdapter.Factory {

    public static CallWrapperAdapterFactory create() {
        return new CallWrapperAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != CallWrapper.class) {
            return null;
        }
        // For CallWrapper<User> the response type is User, and a wildcard such as ? extends User
        // also resolves to User; a raw CallWrapper falls back to Object.
        final Type responseType = returnType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) returnType) : Object.class;
        return new CallAdapter<Object, CallWrapper<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public CallWrapper<?> adapt(Call<Object> call) {
                return new CallWrapper<>(call);
            }
        };
    }
}
