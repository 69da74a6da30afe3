/*
 * Declares the expert, expert-article and complaint endpoints as a Retrofit interface, each method
 * one request whose result arrives as a CallWrapper-wrapped HttpResult. List calls return
 * RefreshBean pages, and comment lists reuse the activity comment model MyActivityComment.
 */
package com.soltebex.sports_medicine.api.service;

import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.event.model.MyActivityComment;
import com.soltebex.sports_medicine.experts.model.Article;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * getExpertInfo decodes its payload as a list even though it asks for one id, so the single expert
 * has to be read out of that list. listExperts sends name, pageNum and size as separate query
 * parameters, and Retrofit drops name from the URL when it is null.
 */
public interface ExpertService {

    /**
     * 获取专家详情
     *
     * @param id
     * @return
     */
    @GET("expert/selectExpertInfo")
    CallWrapper<HttpResult<List<Expert>>> getExpertInfo(@Query("id") int id);

    /**
     * 获取专家列表
     *
     * @param name
     * @param pageNum
     * @param size
     * @return
     */
    @GET("expert/selectExpertList")
    CallWrapper<HttpResult<RefreshBean<Expert>>> listExperts(
            @Query("name") String name,
            @Query("pageNum") int pageNum,
            @Query("size") int size);

    /**
     * 举报专家
     *
     * @param map
     * @return
     */
    @POST("complian/complainExpert")
    CallWrapper<HttpResult> reportExpert(@QueryMap Map<String, Object> map);

    /**
     * 获取专家文章和视频详情
     *
     * @param param
     * @return
     */
    @GET("expert/selectArticleDetail")
    CallWrapper<HttpResult<Article>> getArticleDetail(@QueryMap Map<String, Object> param);

    /**
     * 获取专家文章和视频的评论
     *
     * @param param
     * @return
     */
    @GET("expert/selectComment")
    CallWrapper<HttpResult<RefreshBean<MyActivityComment>>> listExpertComments(@QueryMap Map<String, Object> param);
}
