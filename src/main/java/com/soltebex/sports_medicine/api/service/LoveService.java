/*
 * Declares two Retrofit calls for likes: fetching the like list of one question and updating a
 * like through an operation-history endpoint.
 */
package com.soltebex.sports_medicine.api.service;

import com.soltebex.sports_medicine.quest.model.QuestLove;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * updateOperation sends id, category and operate as query strings on a PUT, and a null category or
 * operate is left out of the URL.
 */
public interface LoveService {

    /**
     * 获取问题点赞列表
     *
     * @param questId
     * @return
     */
    @GET("topic/selectLove")
    CallWrapper<HttpResult<List<QuestLove>>> listLoves(@Query("questId") int questId);

    /**
     * 更新点赞
     *
     * @param id
     * @param category
     * @param operate
     * @return
     */
    @PUT("operateHistory/updateOperate")
    CallWrapper<HttpResult> updateOperation(@Query("id") int id, @Query("category") String category, @Query("operate") String operate);
}
