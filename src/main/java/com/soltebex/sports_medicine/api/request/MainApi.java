/*
 * Exposes many user-side endpoints as static methods over one UserService that is created lazily
 * and then shared. Each request method makes one service call, enqueues it with the caller's
 * callback and returns the same wrapper, so results arrive only through that callback. Most
 * methods pass their arguments on unchanged. A few reshape them first: submitFormV2 and
 * getSportWayDetail write an extra key into the caller's map, submitSportWay turns a bean into a
 * JSON body, and the last three read the session token through a Context. Public method names
 * often differ from the service methods they call, so the service call decides which endpoint is
 * hit.
 */
package com.soltebex.sports_medicine.api.request;

import android.content.Context;

import com.google.gson.Gson;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.service.UserService;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.login.model.UserResult;
import com.soltebex.sports_medicine.message.model.AuditMessage;
import com.soltebex.sports_medicine.message.model.CommentMessage;
import com.soltebex.sports_medicine.message.model.MyMessage;
import com.soltebex.sports_medicine.message.model.SystemMessage;
import com.soltebex.sports_medicine.message.model.TopicMessage;
import com.soltebex.sports_medicine.personal.common.model.PointCount;
import com.soltebex.sports_medicine.personal.common.model.PointDetail2;
import com.soltebex.sports_medicine.personal.expert.model.ArticleBean;
import com.soltebex.sports_medicine.personal.expert.model.ArticleCategoryBean;
import com.soltebex.sports_medicine.personal.expert.model.ScheduleBean;
import com.soltebex.sports_medicine.personal.normal.model.AppointBean;
import com.soltebex.sports_medicine.personal.normal.model.BaseCFDetail;
import com.soltebex.sports_medicine.personal.normal.model.CFBaseInfosEntity;
import com.soltebex.sports_medicine.personal.normal.model.CFSportWayBean;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.sports_medicine.personal.normal.model.PARQBean;
import com.soltebex.sports_medicine.personal.normal.model.SelectBean;
import com.soltebex.sports_medicine.personal.normal.model.SelectedBean;
import com.soltebex.sports_medicine.personal.normal.model.SourceBean;
import com.soltebex.sports_medicine.personal.normal.model.StepsState;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainApi {

  /**
   * Volatile, so a thread that reads a non-null value also sees the fully built service; the
   * double-checked locking below depends on this.
   */
  private static volatile UserService service;

  /**
   * The first, unlocked check lets later calls skip the lock. The second check, made inside the
   * lock on the UserService class object, stops two threads that both saw null from building two
   * services.
   */
  public static UserService getService() {
    if (service == null) {
      synchronized (UserService.class) {
        if (service == null) {
          service = ServiceFactory.getService(UserService.class);
        }
      }
    }
    return service;
  }

  /** 健康管理  身份信息 提交 */
  public static CallWrapper submitForm(Map<String, String> map, HttpCallback<HttpResult> callback) {
    // The string map is passed on as given; it is not copied or validated here.
    CallWrapper<HttpResult> call = getService().insertUser(map);
    call.enqueue(callback);
    return call;
  }

  /**
   * 登录接口
   */
  public static CallWrapper login(String code, String openId,
      HttpCallback<HttpResult<UserResult>> callback) {
    // code and openId go to loginUser as two separate arguments, and the UserResult comes back
    // only through the callback.
    CallWrapper<HttpResult<UserResult>> call = getService().loginUser(code, openId);
    call.enqueue(callback);
    return call;
  }

  /**
   * 注册接口
   */
  public static CallWrapper register(String code, String openId,
      HttpCallback<HttpResult<UserResult>> callback) {
    // Takes the same two values as login but sends them through loginByThirdParty; that service
    // method is the only difference between the two.
    CallWrapper<HttpResult<UserResult>> call = getService().loginByThirdParty(code, openId);
    call.enqueue(callback);
    return call;
  }

  /**
   * Sends phone and password through the service's bindAccount. The raw HttpCallback parameter
   * accepts a callback with any type argument.
   */
  public static CallWrapper resetPassword(String phone, String password,
      HttpCallback callback) {
    CallWrapper<HttpResult> call = getService().bindAccount(phone, password);
    call.enqueue(callback);
    return call;
  }

  /**
   * 获取 验证码
   *
   * @param phone 手机号
   */
  public static CallWrapper sendVerifyCode(String phone, String type,
      HttpCallback callback) {
    // The request is built by unbindAccount with phone and type in that order. getSmsCode is a
    // separate path that sends only a type.
    CallWrapper<HttpResult> call = getService().unbindAccount(phone, type);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getPageData(int pageNum, Map<String, String> map,
      HttpCallback callback) {
    // pageNum goes to updateUser as its own argument, separate from the string map.
    CallWrapper<HttpResult> call = getService().updateUser(pageNum, map);
    call.enqueue(callback);
    return call;
  }

  /**
   * Although it shares a name with a service method, this sends phone and code through
   * changePassword.
   */
  public static CallWrapper bindAccount(String phone, String code,
      HttpCallback callback) {
    CallWrapper<HttpResult> call = getService().changePassword(phone, code);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper fetchDetail(String id, HttpCallback<HttpResult> callback) {
    // The id string is the only value sent, and it goes to updateNickName.
    CallWrapper<HttpResult> call = getService().updateNickName(id);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper queryList(Map<String, String> map, HttpCallback<HttpResult> callback) {
    // The map is passed unchanged to updatePerson.
    CallWrapper<HttpResult> call = getService().updatePerson(map);
    call.enqueue(callback);
    return call;
  }

  /** 我的个人信息 */
  public static CallWrapper getUserInfo(HttpCallback<HttpResult<User>> callback) {
    // Takes no user id; nothing in this method names which user is read.
    CallWrapper<HttpResult<User>> call = getService().getMyInfo();
    call.enqueue(callback);
    return call;
  }

  /** 评论 消息 列表 */
  public static CallWrapper getCommentMessages(int page,
      HttpCallback<HttpResult<RefreshBean<CommentMessage>>> callback) {
    // page is passed as-is to listMyCoterieMessages, and no page size is sent from here.
    CallWrapper<HttpResult<RefreshBean<CommentMessage>>> call = getService().listMyCoterieMessages(
        page);
    call.enqueue(callback);
    return call;
  }

  /** 赞 消息 列表 */
  public static CallWrapper getLikeMessages(int page,
      HttpCallback<HttpResult<RefreshBean<CommentMessage>>> callback) {
    // Uses the same CommentMessage page type as the comment list, so one callback type can serve
    // both; the request goes through listMyActivityMessages.
    CallWrapper<HttpResult<RefreshBean<CommentMessage>>> call = getService().listMyActivityMessages(
        page);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getAtMessages(int page,
      HttpCallback<HttpResult<RefreshBean<CommentMessage>>> callback) {
    // Same result type again, but the request goes through listMyArticleMessages.
    CallWrapper<HttpResult<RefreshBean<CommentMessage>>> call = getService().listMyArticleMessages(
        page);
    call.enqueue(callback);
    return call;
  }

  /** 我的消息 */
  public static CallWrapper getMyMessages(HttpCallback<HttpResult<MyMessage>> callback) {
    CallWrapper<HttpResult<MyMessage>> call = getService().getMyMessage();
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getAuditMessages(
      HttpCallback<HttpResult<RefreshBean<AuditMessage>>> callback) {
    // The result is a paged RefreshBean, yet no page argument is sent, so this method cannot ask
    // for a later page.
    CallWrapper<HttpResult<RefreshBean<AuditMessage>>> call = getService().listMyGroupAudits();
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getSystemMessages(
      HttpCallback<HttpResult<RefreshBean<SystemMessage>>> callback) {
    // Like the audit list, this returns a paged type without sending a page number.
    CallWrapper<HttpResult<RefreshBean<SystemMessage>>> call = getService().listSystemMessages();
    call.enqueue(callback);
    return call;
  }

  /**
   * 我的 审核记录.
   */
  public static CallWrapper getAuditRecords(
      HttpCallback<HttpResult<RefreshBean<AuditMessage>>> callback) {
    // Uses listMyActivityAudits. It shares the AuditMessage page type with getAuditMessages, which
    // calls listMyGroupAudits.
    CallWrapper<HttpResult<RefreshBean<AuditMessage>>> call = getService().listMyActivityAudits();
    call.enqueue(callback);
    return call;
  }

  /** 删除消息 */
  public static CallWrapper deleteMessage(int id, HttpCallback<HttpResult> callback) {
    // The id goes to confirmRead; nothing else is sent.
    CallWrapper<HttpResult> call = getService().confirmRead(id);
    call.enqueue(callback);
    return call;
  }

  /** 留言板的最新回复 */
  public static CallWrapper getTopicMessages(
      HttpCallback<HttpResult<RefreshBean<TopicMessage>>> callback) {
    CallWrapper<HttpResult<RefreshBean<TopicMessage>>> call = getService().listLeaderTopics();
    call.enqueue(callback);
    return call;
  }

  /**
   * 我的点数.
   */
  public static CallWrapper getPointCount(HttpCallback<HttpResult<PointCount>> callback) {
    CallWrapper<HttpResult<PointCount>> call = getService().getMyScore();
    call.enqueue(callback);
    return call;
  }

  /** 点评记录 */
  public static CallWrapper getPointDetails(int page, int size,
      HttpCallback<HttpResult<RefreshBean<PointDetail2>>> callback) {
    // page and size are passed in that order to listRefereeRecords.
    CallWrapper<HttpResult<RefreshBean<PointDetail2>>> call = getService().listRefereeRecords(page,
        size);
    call.enqueue(callback);
    return call;
  }

  /** 我的 quest */
  public static CallWrapper getQuests(int type, int page, int size,
      HttpCallback<HttpResult<RefreshBean<Quest>>> callback) {
    // type, page and size are three ints passed in that order; swapping two of them would still
    // compile.
    CallWrapper<HttpResult<RefreshBean<Quest>>> call = getService().listMyQuests(type, page, size);
    call.enqueue(callback);
    return call;
  }

  /** 专家问答 */
  public static CallWrapper getExperts(int type, int page,
      HttpCallback<HttpResult<RefreshBean<Expert>>> callback) {
    // type comes before page, and no page size is sent.
    CallWrapper<HttpResult<RefreshBean<Expert>>> call = getService().listMyExperts(type, page);
    call.enqueue(callback);
    return call;
  }

  /** 我参与回答的quest */
  public static CallWrapper getQuestsByStatus(int questType, int type, int page,
      HttpCallback<HttpResult<RefreshBean<Quest>>> callback) {
    // The order is questType, type, page. All three are ints, so a wrong order still compiles.
    CallWrapper<HttpResult<RefreshBean<Quest>>> call = getService().listMyAnswers(questType, type,
        page);
    call.enqueue(callback);
    return call;
  }

  /** 可用于两个接口：读体重 关注 */
  public static CallWrapper addHealthRecord(String type, int state, String data, String nodata,
      float content, HttpCallback<HttpResult> callback) {
    // The first argument is always the string "1" and the fourth is always null. Only type, state,
    // data, nodata and content come from the caller, in that order.
    CallWrapper<HttpResult> call = getService().submitFeedback("1", type, state, null, data, nodata,
        content);
    call.enqueue(callback);
    return call;
  }

  /** 取消体重关注 */
  public static CallWrapper deleteRecord(String type, HttpCallback<HttpResult> callback) {
    // Only the type string is sent, through updateContent.
    CallWrapper<HttpResult> call = getService().updateContent(type);
    call.enqueue(callback);
    return call;
  }

  /** 发送 验证码 */
  public static CallWrapper getSmsCode(String type, HttpCallback callback) {
    // Only a type is sent. The call is typed HttpResult<String>, but the callback parameter is
    // raw.
    CallWrapper<HttpResult<String>> call = getService().sendVerifyCode(type);
    call.enqueue(callback);
    return call;
  }

  /** 绑定手机 */
  public static CallWrapper uploadFile(String phone, String code,
      HttpCallback callback) {
    // Despite the method name, this sends phone and code through bindPhone; no file is involved.
    CallWrapper<HttpResult<String>> call = getService().bindPhone(phone, code);
    call.enqueue(callback);
    return call;
  }

  /**
   * 提交 V2 身份信息
   * <p>
   * params 增加参数 version == "v2"
   */
  public static CallWrapper submitFormV2(Map<String, Object> map, HttpCallback<HttpResult> callback) {
    // A null map skips the put and is handed to saveManager as null. A non-null map is changed in
    // place: the caller's map keeps version=v2 afterwards and must be modifiable.
    if (map != null) {
      map.put("version", "v2");
    }
    CallWrapper<HttpResult> call = getService().saveManager(map);
    call.enqueue(callback);
    return call;
  }

  /**
   * 获取 身份信息
   */
  public static CallWrapper getCFBaseInfo(Map<String, Object> paramsMap,
      HttpCallback<HttpResult<CFBaseInfosEntity>> callback) {
    // paramsMap is passed unchanged to getManagerInfo.
    CallWrapper<HttpResult<CFBaseInfosEntity>> call = getService().getManagerInfo(paramsMap);
    call.enqueue(callback);
    return call;
  }

  /** 提交 指标结果参数 */
  public static CallWrapper saveCFInfo(Map<String, Object> paramsMap,
      HttpCallback<HttpResult> callback) {
    CallWrapper<HttpResult> call = getService().saveStemRecord(paramsMap);
    call.enqueue(callback);
    return call;
  }

  /** 获取 已选择的 选项 */
  public static CallWrapper getSelectedOptions(Map<String, Object> paramsMap,
      HttpCallback<HttpResult<SelectedBean>> callback) {
    CallWrapper<HttpResult<SelectedBean>> call = getService().getStemResult(paramsMap);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getParqDetail(String paqrId,
      HttpCallback<HttpResult<PARQBean>> callback) {
    // The id string is the only argument passed to getPARQResult.
    CallWrapper<HttpResult<PARQBean>> call = getService().getPARQResult(paqrId);
    call.enqueue(callback);
    return call;
  }

  /** 获取目标数值 */
  public static CallWrapper getStepsState(Map<String, Object> paramsMap,
      HttpCallback<HttpResult<StepsState>> callback) {
    CallWrapper<HttpResult<StepsState>> call = getService().getSteps(paramsMap);
    call.enqueue(callback);
    return call;
  }

  /** 获取 建议指标 处方 */
  public static CallWrapper getCFDetail(Map<String, Object> paramsMap,
      HttpCallback<HttpResult<BaseCFDetail>> callback) {
    CallWrapper<HttpResult<BaseCFDetail>> call = getService().getStaticSportWay(paramsMap);
    call.enqueue(callback);
    return call;
  }

  /** 自定义处方问题 提交 */
  public static CallWrapper submitSportWay(CFSportWayBean bean, HttpCallback<HttpResult> callback) {
    // The bean is serialized once here, so later changes to it do not affect this request. The
    // JSON is sent as the body with content type application/json in UTF-8, not as form fields. A
    // new Gson is built on each call.
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(bean));
    CallWrapper<HttpResult> call = getService().saveSportWay(body);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getMyCFState(HttpCallback<HttpResult> callback) {
    // Takes no parameters and calls pushSportWayApply. The callback receives an untyped
    // HttpResult.
    CallWrapper<HttpResult> call = getService().pushSportWayApply();
    call.enqueue(callback);
    return call;
  }

  /** 自定义处方问题 获取 */
  public static CallWrapper getSportWayDetail(Map<String, Object> paramsMap,
      HttpCallback<HttpResult<CFSportWayBean>> callback) {
    // Writes appType=android into the caller's map before the call. paramsMap must therefore be
    // non-null and modifiable; a null map throws NullPointerException here before any request is
    // made.
    paramsMap.put("appType", "android");
    CallWrapper<HttpResult<CFSportWayBean>> call = getService().getSportWay(paramsMap);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getMyCFHandles(Map<String, Object> paramsMap,
      HttpCallback<HttpResult<RefreshBean<MyCFHandleBean>>> callback) {
    // The paged record list is requested with whatever keys the caller put in paramsMap.
    CallWrapper<HttpResult<RefreshBean<MyCFHandleBean>>> call = getService().listSportRecords(
        paramsMap);
    call.enqueue(callback);
    return call;
  }

  /** 获取 选项 列表 */
  public static CallWrapper getSelectOptions(Map<String, Object> paramsMap,
      HttpCallback<HttpResult<List<SelectBean>>> callback) {
    CallWrapper<HttpResult<List<SelectBean>>> call = getService().listSelects(paramsMap);
    call.enqueue(callback);
    return call;
  }

  /** 获取 文章 分类 */
  public static CallWrapper getArticleCategories(
      HttpCallback<HttpResult<List<ArticleCategoryBean>>> callback) {
    // Takes no parameters; categories come back as a plain List, not a paged RefreshBean.
    CallWrapper<HttpResult<List<ArticleCategoryBean>>> call = getService().listArticleTypes();
    call.enqueue(callback);
    return call;
  }

  /** 提交  文章 */
  public static CallWrapper saveArticle(Map<String, Object> paramsMap,
      HttpCallback<HttpResult> callback) {
    // paramsMap is passed unchanged to createArticle, with the plain HttpResult as the only reply.
    CallWrapper<HttpResult> call = getService().createArticle(paramsMap);
    call.enqueue(callback);
    return call;
  }

  /** 获取 文章 详情 */
  public static CallWrapper getArticle(Map<String, Object> paramsMap,
      HttpCallback<HttpResult<ArticleBean>> callback) {
    // Which article is read depends only on the keys in paramsMap.
    CallWrapper<HttpResult<ArticleBean>> call = getService().getMyArticle(paramsMap);
    call.enqueue(callback);
    return call;
  }

  /** 删除 文章 详情 */
  public static CallWrapper deleteArticle(Map<String, Object> paramsMap,
      HttpCallback<HttpResult> callback) {
    CallWrapper<HttpResult> call = getService().deleteArticle(paramsMap);
    call.enqueue(callback);
    return call;
  }

  /** 获取 我的 读片 日程 */
  public static CallWrapper getSchedules(Map<String, Object> paramsMap,
      HttpCallback<HttpResult<List<ScheduleBean>>> callback) {
    // Returns a plain List of schedules built from whatever filters are in paramsMap.
    CallWrapper<HttpResult<List<ScheduleBean>>> call = getService().getExpertSchedule(paramsMap);
    call.enqueue(callback);
    return call;
  }

  /** 设置 读片 日程 */
  public static CallWrapper saveSchedule(Map<String, Object> paramsMap,
      HttpCallback<HttpResult> callback) {
    // Saving goes through saveRegistryInfo with paramsMap unchanged.
    CallWrapper<HttpResult> call = getService().saveRegistryInfo(paramsMap);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getSources(String sourceType, String id, String deptCode,
      String type, String codeType, HttpCallback<HttpResult<List<SourceBean>>> callback) {
    // Five strings are passed by position as sourceType, id, deptCode, type, codeType. They share
    // a type, so a swapped pair still compiles.
    CallWrapper<HttpResult<List<SourceBean>>> call = getService().listSchedules(sourceType, id,
        deptCode, type, codeType);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper submitFormWithContext(Context context, Map<String, String> map,
      HttpCallback<HttpResult> callback) {
    // The session token is read from SessionManager when the call is made and sent as the first
    // argument, so a changed token takes effect on the next request. The context is used only for
    // this lookup.
    CallWrapper<HttpResult> call = getService().registerScheduler(
        SessionManager.getInstance().getToken(context), map);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper getAppointment(Context context, String type, String pardId, String time,
      HttpCallback<HttpResult<AppointBean>> callback) {
    // The token comes first, read the same way, followed by type, pardId and time in that order.
    CallWrapper<HttpResult<AppointBean>> call = getService().getRegInfoList(
        SessionManager.getInstance().getToken(context), type, pardId, time);
    call.enqueue(callback);
    return call;
  }

  public static CallWrapper bindWithContext(Context context, Map<String, String> paramsMap,
      HttpCallback<HttpResult> callback) {
    // Reads the token the same way and sends it ahead of the map through deleteRegistration.
    CallWrapper<HttpResult> call = getService().deleteRegistration(
        SessionManager.getInstance().getToken(context), paramsMap);
    call.enqueue(callback);
    return call;
  }
}
