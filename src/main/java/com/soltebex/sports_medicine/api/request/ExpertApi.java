/*
 * Exposes the expert, article and expert-comment endpoints of ExpertService. Each public method
 * gets the service from getService, enqueues the call with the given callback immediately and
 * returns its CallWrapper.
 */
package com.soltebex.sports_medicine.api.request;

import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.service.ExpertService;
import com.soltebex.sports_medicine.event.model.MyActivityComment;
import com.soltebex.sports_medicine.experts.model.Article;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;
import java.util.Map;

public class ExpertApi {

    /**
     * Volatile for the double-checked locking in getService. That method is private here, so only
     * this class's methods reach the service.
     */
    private static volatile ExpertService service;

    private static ExpertService getService() {
        if (service == null) {
            synchronized (ExpertService.class) {
                if (service == null) {
                    service = ServiceFactory.getService(ExpertService.class);
                }
            }
        }
        return service;
    }

    /**
     * keyword, pageNo and pageSize go directly to listExperts, with no defaults or bounds applied
     * here.
     */
    public static CallWrapper searchExperts(String keyword, int pageNo, int pageSize, HttpCallback<HttpResult<RefreshBean<Expert>>> callback) {
        CallWrapper<HttpResult<RefreshBean<Expert>>> wrapper = getService().listExperts(keyword, pageNo, pageSize);
        wrapper.enqueue(callback);
        return wrapper;
    }

    /**
     * A single expert id yields a List<Expert> in the callback, because that is the type
     * getExpertInfo returns.
     */
    public static CallWrapper loadExpert(int id, HttpCallback<HttpResult<List<Expert>>> callback) {
        CallWrapper<HttpResult<List<Expert>>> wrapper = getService().getExpertInfo(id);
        wrapper.enqueue(callback);
        return wrapper;
    }

    public static CallWrapper loadArticle(Map<String, Object> beanMap, HttpCallback<HttpResult<Article>> callback) {
        CallWrapper<HttpResult<Article>> wrapper = getService().getArticleDetail(beanMap);
        wrapper.enqueue(callback);
        return wrapper;
    }

    /**
     * Expert comments reuse the MyActivityComment model and come back as a RefreshBean page.
     */
    public static CallWrapper loadExpertComments(Map<String, Object> beanMap, HttpCallback<HttpResult<RefreshBean<MyActivityComment>>> callback) {
        CallWrapper<HttpResult<RefreshBean<MyActivityComment>>> wrapper = getService().listExpertComments(beanMap);
        wrapper.enqueue(callback);
        return wrapper;
    }

    /**
     * The report is answered with a raw HttpResult that carries no declared data type.
     */
    public static CallWrapper submitExpertReport(Map<String, Object> beanMap, HttpCallback<HttpResult> callback) {
        CallWrapper<HttpResult> resultCallWrapper = getService().reportExpert(beanMap);
        resultCallWrapper.enqueue(callback);
        return resultCallWrapper;
    }

}
