/*
 * Wraps the quest service in static helpers for patients, quest categories, quest lists, replies,
 * details, posting quests and submitting replies. The QuestService is created lazily on first use
 * and then shared. getService is private, so outside code reaches the service only through these
 * helpers. Each helper makes one service call, enqueues it with the caller's callback and returns
 * that wrapper; only postQuest builds its own parameter map.
 */
package com.soltebex.sports_medicine.api.request;

import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.service.QuestService;
import com.soltebex.sports_medicine.quest.model.Patient;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.sports_medicine.quest.model.QuestCate;
import com.soltebex.sports_medicine.quest.model.QuestReply;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestApi2 {

  /**
   * Volatile, so the double check in getService never hands a thread a partly built service.
   */
  private static volatile QuestService service;

  private static QuestService getService() {
    if (service == null) {
      synchronized (QuestService.class) {
        if (service == null) {
          service = ServiceFactory.getService(QuestService.class);
        }
      }
    }
    return service;
  }

  public static CallWrapper getPatients(int page, int size,
      HttpCallback<HttpResult<RefreshBean<Patient>>> callback) {
    // page and size are passed in that order to listPatients.
    CallWrapper<HttpResult<RefreshBean<Patient>>> call = getService().listPatients(page, size);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getQuestCategories(HttpCallback<HttpResult<List<QuestCate>>> callback) {
    CallWrapper<HttpResult<List<QuestCate>>> call = getService().listQuestGroups();
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getQuestList(int page, int group, int offset,
      HttpCallback<HttpResult<RefreshBean<Quest>>> callback) {
    // page, group and offset are three ints passed in that order; swapping them would still
    // compile.
    CallWrapper<HttpResult<RefreshBean<Quest>>> call = getService().listQuests(page, group, offset);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getQuestReplies(int questId, int page, int size,
      HttpCallback<HttpResult<RefreshBean<QuestReply>>> callback) {
    CallWrapper<HttpResult<RefreshBean<QuestReply>>> call = getService().listQuestReplies(questId,
        page, size);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getQuestDetail(int questId,
      HttpCallback<HttpResult<Quest>> callback) {
    CallWrapper<HttpResult<Quest>> call = getService().getQuest(questId);
    call.enqueue(callback);
    return call;
  }

  /**
   * 基础 params: title, content, groupId, imgs; aid 仅在大于 0 时提交
   */
  public static CallWrapper postQuest(String title, String content, int group, int aid,
      String cpAid, HttpCallback<HttpResult> callback) {
    Map<String, String> params = new HashMap<>();
    params.put("title", title);
    params.put("content", content);
    // Every value in this map is a string, so ints are turned into text by concatenation: group 3
    // becomes "3". title and content are put even when null.
    params.put("groupId", "" + group);

    // Zero or negative aid is left out. Example: aid 0 with cpAid null sends only title, content
    // and groupId=3; aid 7 would add aid=7.
    if (aid > 0) {
      params.put("aid", "" + aid);
    }

    // imgs is put only when given: Retrofit rejects a null value in a query map.
    if (cpAid != null) {
      params.put("imgs", cpAid);
    }
    CallWrapper<HttpResult> call = getService().insertQuest(params);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper submitReply(int id, String content, String fromUserId, String qCount,
      String touserId, String replyId, String imgs, HttpCallback<HttpResult> callback) {
    // Seven values are passed by position: id, content, fromUserId, qCount, touserId, replyId,
    // imgs. Six of them are strings, so a wrong order still compiles.
    CallWrapper<HttpResult> call = getService().addQuestComment(id, content, fromUserId, qCount,
        touserId, replyId, imgs);
    call.enqueue(callback);
    return call;
  }
}
