/*
 * Retrofit service with one GET request that sends the current token as a query parameter; it
 * returns a plain Call, not a CallWrapper.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 刷新token，data为新的token
 */
public interface TokenApi {
    @GET("user/refreshToken")
    Call<HttpResult<String>> refreshToken(@Query("token") String token);
}
