/*
 * Declares the activity and venue endpoints as a Retrofit interface, each method mapping to one
 * HTTP request relative to the client's base URL. Every method returns a CallWrapper around the
 * HttpResult envelope, so the Retrofit instance that builds this service needs a call adapter for
 * CallWrapper. Most filters arrive through @QueryMap, where each map entry becomes one URL query
 * parameter. A null key or value in that map makes Retrofit throw rather than send the request.
 */
package com.soltebex.sports_medicine.api.service;

import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.event.model.Category;
import com.soltebex.sports_medicine.event.model.CurrentCircleActivityBean;
import com.soltebex.sports_medicine.event.model.Event;
import com.soltebex.sports_medicine.event.model.MyActivity;
import com.soltebex.sports_medicine.event.model.MyActivityComment;
import com.soltebex.sports_medicine.event.model.Venues;
import com.soltebex.sports_medicine.health.model.Banner;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * listVenues and listVenuesPage send the same request and differ only in how the payload is
 * decoded, as a bare list or as a RefreshBean page, so the caller must pick the one that matches
 * the response shape for its parameters.
 */
public interface ActivityService {

    /**
     * 获取活动banner导航
     *
     * @return
     */
    @GET("activity/selectChart")
    CallWrapper<HttpResult<List<Banner>>> getBannerChart();

    /**
     * 获取场馆分类
     *
     * @return
     */
    @GET("venue/selectAllVenueGroup")
    CallWrapper<HttpResult<List<Category>>> getVenueCategories();

    /**
     * 获取场馆列表
     *
     * @return
     */
    @GET("venue/selectByCondition")
    CallWrapper<HttpResult<List<Venues>>> listVenues(@QueryMap Map<String, Object> param);

    /**
     * 获取场馆列表
     *
     * @return
     */
    @GET("venue/selectByCondition")
    CallWrapper<HttpResult<RefreshBean<Venues>>> listVenuesPage(@QueryMap Map<String, Object> param);

    /**
     * 获取活动分类
     *
     * @return
     */
    @GET("activity/selectAllActivityGroup")
    CallWrapper<HttpResult<List<Category>>> getActivityCategories();

    /**
     * 获取活动列表
     *
     * @param param
     * @return
     */
    @GET("activity/selectByCondition")
    CallWrapper<HttpResult<RefreshBean<Event>>> listActivities(@QueryMap Map<String, Object> param);

    /**
     * 获取他人活动列表
     *
     * @param param
     * @return
     */
    @GET("activity/selectMyActivity")
    CallWrapper<HttpResult<RefreshBean<MyActivity>>> listMyActivities(@QueryMap Map<String, Object> param);

    /**
     * 取消活动报名
     *
     * @param activityId
     * @return
     */
    @DELETE("activity/cancelApply")
    CallWrapper<HttpResult> cancelApply(@Query("activityId") int activityId);

    /**
     * 获取活动详情
     *
     * @param param
     * @return
     */
    @GET("activity/selectInfo")
    CallWrapper<HttpResult<Event>> getActivityInfo(@QueryMap Map<String, Object> param);

    /**
     * 获取活动详情-评论
     *
     * @param param
     * @return
     */
    @GET("activity/selectComment")
    CallWrapper<HttpResult<RefreshBean<MyActivityComment>>> listActivityComments(@QueryMap Map<String, Object> param);


    /**
     * 获取活动报名
     *
     * @param param
     * @return
     */
    @POST("activity/apply")
    CallWrapper<HttpResult> SignUpEvent(@QueryMap Map<String, Object> param);

    /**
     * The venue id goes out as a string query parameter, and Retrofit leaves a null id out of the
     * URL rather than sending it empty.
     */
    @GET("venue/selectInfo")
    CallWrapper<HttpResult<Venues>> getVenueInfo(@Query("venueId") String venueId);

    /**
     * Posts to the collection path with its trailing slash, and all activity fields travel as
     * query parameters from a string-to-string map rather than in a request body.
     */
    @POST("activity/")
    CallWrapper<HttpResult> createActivity(@QueryMap Map<String, String> param);

    /**
     * Returns a RefreshBean page of activities tied to a coterie, and every parameter comes from
     * the caller's map.
     */
    @GET("activity/selectByCoterie")
    CallWrapper<HttpResult<RefreshBean<CurrentCircleActivityBean>>> listCoterieActivities(@QueryMap Map<String, Object> param);

    /**
     * The id is substituted into the path, so an id of 7 requests DELETE activity/7, while the map
     * adds extra query parameters beside it.
     */
    @DELETE("activity/{id}")
    CallWrapper<HttpResult> deleteActivity(@Path("id") int id, @QueryMap Map<String, String> param);
}
