/*
 * Retrofit endpoints for circle posts. The topic and comment queries return a RefreshBean page
 * that PageResponseCallback can unwrap, while insert, like list and detail return plain HttpResult
 * envelopes. Most calls take a free-form query map, so the caller owns the key names and value
 * types.
 */
package com.soltebex.sports_medicine.api.service;

import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.group.model.Comment;
import com.soltebex.sports_medicine.group.model.Like;
import com.soltebex.sports_medicine.group.model.Topic;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Only selectTopics and selectComments have the HttpResult<RefreshBean<T>> shape that
 * PageResponseCallback requires.
 */
public interface TopicApi {

    //根据条件查询圈子动态
    @GET("topic/selectByCondition")
    CallWrapper<HttpResult<RefreshBean<Topic>>> selectTopics(@QueryMap Map<String, Object> params);

    //插入圈子动态
    @POST("topic/insert")
    CallWrapper<HttpResult> insertTopic(@QueryMap Map<String, Object> params);

    //查询点赞列表，questId
    @GET("topic/selectLove")
    CallWrapper<HttpResult<List<Like>>> getLikeList(@Query("questId") int questId);

    //查询动态评论
    @GET("topic/selectComment")
    CallWrapper<HttpResult<RefreshBean<Comment>>> selectComments(@QueryMap Map<String, Object> params);

    //查询某个动态的详情
    @GET("topic/selectDetail")
    CallWrapper<HttpResult<Topic>> getTopicDetail(@QueryMap Map<String, Object> params);

}
