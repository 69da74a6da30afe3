/*
 * Wraps the topic service in static helpers for group topics, comments, likes and topic details.
 * One TopicApi is created lazily by getService on first use, and every helper shares it. Each
 * helper makes one service call, enqueues it with the caller's callback and returns that same
 * wrapper. getTopics and getTopicDetail build their own parameter maps and leave out optional ids
 * that fall outside the range they accept.
 */
package com.soltebex.sports_medicine.api.request;

import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.service.TopicApi;
import com.soltebex.sports_medicine.group.model.Comment;
import com.soltebex.sports_medicine.group.model.Like;
import com.soltebex.sports_medicine.group.model.Topic;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子
 */
public class GroupApi2 {

  /**
   * Volatile, so a thread that reads a non-null value also sees the fully built service; the
   * double check in getService depends on this.
   */
  private static volatile TopicApi service;

  public static TopicApi getService() {
    if (service == null) {
      synchronized (TopicApi.class) {
        if (service == null) {
          service = ServiceFactory.getService(TopicApi.class);
        }
      }
    }
    return service;
  }

  public static CallWrapper addGroupItem(Map<String, Object> map,
      HttpCallback<HttpResult> callback) {
    CallWrapper<HttpResult> call = getService().insertTopic(map);
    call.enqueue(callback);
    return call;
  }

  /**
   * Zero or negative tid and cid leave their filters out, and the page size is always 10. Example:
   * tid 0, cid 5, page 2 sends coterieId=5, pageNum=2, size=10 and no groupId.
   */
  public static CallWrapper getTopics(int tid, int cid, int page,
      PageResponseCallback<Topic> callback) {
    Map<String, Object> map = new HashMap<>();
    if (tid > 0) {
      map.put("groupId", tid);
    }
    if (cid > 0) {
      map.put("coterieId", cid);
    }
    map.put("pageNum", page);
    map.put("size", 10);
    CallWrapper<HttpResult<RefreshBean<Topic>>> call = getService().selectTopics(map);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getComments(Map<String, Object> map,
      HttpCallback<HttpResult<RefreshBean<Comment>>> callback) {
    CallWrapper<HttpResult<RefreshBean<Comment>>> call = getService().selectComments(map);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getLikes(int topicId,
      HttpCallback<HttpResult<List<Like>>> callback) {
    CallWrapper<HttpResult<List<Like>>> call = getService().getLikeList(topicId);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getTopicDetail(int topicId, int commentId,
      HttpCallback<HttpResult<Topic>> callback) {
    Map<String, Object> map = new HashMap<>();
    map.put("questId", topicId);
    // Unlike the topic filters, zero counts as a comment id here and is sent; only negative values
    // such as -1 leave commentId out.
    if (commentId >= 0) {
      map.put("commentId", commentId);
    }
    CallWrapper<HttpResult<Topic>> call = getService().getTopicDetail(map);
    call.enqueue(callback);
    return call;
  }
}
