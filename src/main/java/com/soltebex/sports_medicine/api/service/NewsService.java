/*
 * Declares read-only Retrofit calls for news categories, single articles and paged news lists.
 */
package com.soltebex.sports_medicine.api.service;

import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.news.model.CategoryResult;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * listNews and listNewsPage both return RefreshBean pages, but they use different paths and
 * different category types: a string for news/getNewsList and an int for news/selectByRowBounds.
 * Their parameters also come in different orders, and swapping pageNum and size still compiles
 * because both are int.
 */
public interface NewsService {

    /**
     * 获取医学文库分类
     *
     * @return
     */
    @GET("news/category")
    CallWrapper<HttpResult<CategoryResult>> getNewsCategories();

    /**
     * 获取文章信息
     *
     * @return
     */
    @GET("news/get")
    CallWrapper<HttpResult<News>> getNews(@Query("id") int id);

    /**
     * 获取新闻资讯列表
     *
     * @param category
     * @return
     */
    @GET("news/getNewsList")
    CallWrapper<HttpResult<RefreshBean<News>>> listNews(
            @Query("pageNum") int pageNum,
            @Query("size") int size,
            @Query("category") String category);

    /**
     * 获取新闻分页列表
     *
     * @param category
     * @param pageNum
     * @param size
     * @return
     */
    @GET("news/selectByRowBounds")
    CallWrapper<HttpResult<RefreshBean<News>>> listNewsPage(
            @Query("category") int category,
            @Query("pageNum") int pageNum,
            @Query("size") int size);
}
