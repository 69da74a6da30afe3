/*
 * Declares one Retrofit endpoint that posts a comment, sending every map entry as a URL query
 * parameter and decoding only the result envelope.
 */
package com.soltebex.sports_medicine.api.service;

import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CommentService {

    /**
     * 添加评论
     *
     * @param param
     * @return
     */
    @POST("comment/addComment")
    CallWrapper<HttpResult> addComment(@QueryMap Map<String, Object> param);
}
