/*
 * Wraps the news service's requests as static calls that start each request with the caller's
 * callback and return its CallWrapper. The service is created lazily once and shared, and every
 * list request uses a fixed page size of 10.
 */
package com.soltebex.sports_medicine.api.request;

import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.service.NewsService;
import com.soltebex.sports_medicine.news.model.CategoryResult;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

public class NewsApi {
    /**
     * Volatile so the service published by the locked block is fully visible to other threads.
     */
    private static volatile NewsService newsService;

    /**
     * Uses double-checked locking on the NewsService class, so the service is created at most once
     * even when first calls happen at the same time.
     */
    public static NewsService getNewsService() {
        if (newsService == null) {
            synchronized (NewsService.class) {
                if (newsService == null) {
                    newsService = ServiceFactory.getService(NewsService.class);
                }
            }
        }
        return newsService;
    }

    public static CallWrapper loadNewsPage(int filterId, int pageNum, HttpCallback<HttpResult<RefreshBean<News>>> callback) {
        // The filter id and page are passed through; the page size is always 10.
        CallWrapper<HttpResult<RefreshBean<News>>> call = getNewsService().listNewsPage(filterId, pageNum, 10);
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper loadNewsByCategory(int pageNum, HttpCallback<HttpResult<RefreshBean<News>>> callback) {
        // Only the page varies between calls. The count of 10 and category "69" are the same
        // every time.
        CallWrapper<HttpResult<RefreshBean<News>>> call = getNewsService().listNews(pageNum, 10, "69");
        call.enqueue(callback);
        return call;
    }

    /**
     * The category id comes first here, but listNews takes the page first and the category as a
     * string. For example, (5, 2) sends listNews(2, 10, "5").
     */
    public static CallWrapper loadNewsByCategory(int categoryId, int pageNum, HttpCallback<HttpResult<RefreshBean<News>>> callback) {
        CallWrapper<HttpResult<RefreshBean<News>>> call = getNewsService().listNews(pageNum, 10, String.valueOf(categoryId));
        call.enqueue(callback);
        return call;
    }

    /**
     * Fetches the whole category list in a single request with no paging.
     */
    public static CallWrapper loadNewsCategories(HttpCallback<HttpResult<CategoryResult>> callback) {
        CallWrapper<HttpResult<CategoryResult>> call = getNewsService().getNewsCategories();
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper loadNewsDetail(int newsId, HttpCallback<HttpResult<News>> callback) {
        CallWrapper<HttpResult<News>> call = getNewsService().getNews(newsId);
        call.enqueue(callback);
        return call;
    }
}
