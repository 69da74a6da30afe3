/*
 * Wraps the ActivityService endpoints for venues, banners, categories, activities and activity
 * comments. Every method takes its call from the shared service that getService creates on first
 * use, enqueues it at once with the caller's callback and returns that same CallWrapper, so the
 * request is already running when the caller gets the handle. Paged lists take a caller-built
 * parameter map and a PageResponseCallback, or an HttpCallback over RefreshBean. The other methods
 * pass their arguments straight to a single service method.
 */
package com.soltebex.sports_medicine.api.request;

import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.service.ActivityService;
import com.soltebex.sports_medicine.event.model.Category;
import com.soltebex.sports_medicine.event.model.CurrentCircleActivityBean;
import com.soltebex.sports_medicine.event.model.Event;
import com.soltebex.sports_medicine.event.model.MyActivity;
import com.soltebex.sports_medicine.event.model.MyActivityComment;
import com.soltebex.sports_medicine.event.model.Venues;
import com.soltebex.sports_medicine.health.model.Banner;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventApi {

    /**
     * Volatile so a thread reading it outside the synchronized block in getService sees either
     * null or a fully created service.
     */
    private static volatile ActivityService service;

    /**
     * The second null check inside the lock stops two threads that both saw null from each calling
     * ServiceFactory. Once the field is set, the first check skips the lock on every later call.
     */
    public static ActivityService getService() {
        if (service == null) {
            synchronized (ActivityService.class) {
                if (service == null) {
                    service = ServiceFactory.getService(ActivityService.class);
                }
            }
        }
        return service;
    }

    /**
     * params is passed through unchanged, so paging keys and filters must already be in it. The
     * response is a RefreshBean page of Venues.
     */
    public static CallWrapper loadVenuesPage(Map<String, Object> params, PageResponseCallback<Venues> callback) {
        CallWrapper<HttpResult<RefreshBean<Venues>>> wrapper = getService().listVenuesPage(params);
        wrapper.enqueue(callback);
        return wrapper;
    }

    /**
     * Only these three keys are sent. queryType is always the string "1", and the coordinates stay
     * strings as given, with no parsing or range check here.
     */
    public static CallWrapper loadNearbyVenues(String longitude, String latitude, HttpCallback<HttpResult<List<Venues>>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("queryType", "1");
        CallWrapper<HttpResult<List<Venues>>> result = getService().listVenues(params);
        result.enqueue(callback);
        return result;
    }

    /**
     * Takes no parameters, and the banners come back as a whole List rather than a page.
     */
    public static CallWrapper loadBanners(HttpCallback<HttpResult<List<Banner>>> callback) {
        CallWrapper<HttpResult<List<Banner>>> wrapper = getService().getBannerChart();
        wrapper.enqueue(callback);
        return wrapper;
    }


    /**
     * Venue categories and activity categories come from two separate service calls, though both
     * deliver a List<Category>.
     */
    public static CallWrapper loadCategories(HttpCallback<HttpResult<List<Category>>> callback) {
        CallWrapper<HttpResult<List<Category>>> wrapper = getService().getVenueCategories();
        wrapper.enqueue(callback);
        return wrapper;
    }

    /**
     * venueId is a String here and goes unchanged to getVenueInfo.
     */
    public static CallWrapper loadVenue(String venueId, HttpCallback<HttpResult<Venues>> callback) {
        CallWrapper<HttpResult<Venues>> wrapper = getService().getVenueInfo(venueId);
        wrapper.enqueue(callback);
        return wrapper;
    }

    public static CallWrapper loadActivityCategories(HttpCallback<HttpResult<List<Category>>> callback) {
        CallWrapper<HttpResult<List<Category>>> wrapper = getService().getActivityCategories();
        wrapper.enqueue(callback);
        return wrapper;
    }

    public static CallWrapper loadEvents(Map<String, Object> params, PageResponseCallback<Event> callback) {
        CallWrapper<HttpResult<RefreshBean<Event>>> wrapper = getService().listActivities(params);
        wrapper.enqueue(callback);
        return wrapper;
    }

    /**
     * 我的活动列表
     */
    public static CallWrapper loadMyActivities(Map<String, Object> beanMap, PageResponseCallback<MyActivity> callback) {
        CallWrapper<HttpResult<RefreshBean<MyActivity>>> wrapper = getService().listMyActivities(beanMap);
        wrapper.enqueue(callback);
        return wrapper;
    }


    public static CallWrapper submitEvent(Map<String, Object> beanMap, HttpCallback<HttpResult<Event>> callback) {
        CallWrapper<HttpResult<Event>> wrapper = getService().getActivityInfo(beanMap);
        wrapper.enqueue(callback);
        return wrapper;
    }

    public static CallWrapper loadEventById(int id, HttpCallback<HttpResult<Event>> callback) {
        CallWrapper wrapper = getService().cancelApply(id);
        wrapper.enqueue(callback);
        return wrapper;
    }

    public static CallWrapper queryEvent(int activityid, Map<String, String> param, HttpCallback<HttpResult> callback) {
        CallWrapper<HttpResult> wrapper = getService().deleteActivity(activityid, param);
        wrapper.enqueue(callback);
        return wrapper;
    }

    public static CallWrapper SignUpEvent(Map<String, Object> params, HttpCallback<HttpResult<Event>> callback) {
        CallWrapper wrapper = getService().SignUpEvent(params);
        wrapper.enqueue(callback);
        return wrapper;
    }

    public static CallWrapper submitEventFeedback(Map<String, String> beanMap, HttpCallback<HttpResult> callback) {
        CallWrapper<HttpResult> wrapper = getService().createActivity(beanMap);
        wrapper.enqueue(callback);
        return wrapper;
    }

    /**
     * 获取活动的评论
     */
    public static CallWrapper loadActivityComments(Map<String, Object> beanMap, HttpCallback<HttpResult<RefreshBean<MyActivityComment>>> callback) {
        CallWrapper<HttpResult<RefreshBean<MyActivityComment>>> wrapper = getService().listActivityComments(beanMap);
        wrapper.enqueue(callback);
        return wrapper;
    }

    /**
     * 获取群组活动列表
     */
    public static CallWrapper loadCircleActivities(Map<String, Object> params, HttpCallback<HttpResult<RefreshBean<CurrentCircleActivityBean>>> callback) {
        CallWrapper<HttpResult<RefreshBean<CurrentCircleActivityBean>>> result = getService().listCoterieActivities(params);
        result.enqueue(callback);
        return result;
    }
}
