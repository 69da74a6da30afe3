/*
 * Declares the account, profile, messaging, points, exercise-prescription, article and appointment
 * endpoints as one Retrofit interface, each method mapping to a single request that returns a
 * CallWrapper around HttpResult. Parameters travel four ways. @Query and @QueryMap put values in
 * the URL even on POST and PUT. @Field with @FormUrlEncoded sends a form body for login and
 * password change. @Body sends saveSportWay's prebuilt OkHttp RequestBody unchanged. @Header adds
 * a per-call token to the scheduler calls that list, register and cancel appointments. Most writes
 * decode only the envelope through a raw HttpResult.
 */
package com.soltebex.sports_medicine.api.service;

import com.soltebex.sports_medicine.api.page.RefreshBean;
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
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * loginUser and loginByThirdParty both post to user/login: one sends userName and password as form
 * fields, the other sends source and unionId as query parameters, and both decode a UserResult.
 * listMyAnswers sends its mark argument as answered. listSystemMessages, listLeaderTopics and the
 * two audit lists take no page argument and decode RefreshBean pages. getPARQResult passes all
 * answers in one results string. listSchedules sends each of its five filters as a separate query
 * parameter and omits any that is null.
 */
public interface UserService {

    /**
     * 用户登录
     *
     * @param userName
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("user/login")
    CallWrapper<HttpResult<UserResult>> loginUser(@Field("userName") String userName, @Field("password") String password);

    /**
     * 更换用户
     *
     * @param id
     * @param param
     * @return
     */
    @PUT("user/update")
    CallWrapper<HttpResult> updateUser(@Query("id") int id, @QueryMap Map<String, String> param);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("user/selectMyInfo")
    CallWrapper<HttpResult<User>> getMyInfo();

    /**
     * 获取用户提问
     *
     * @param mark
     * @param pageNum
     * @param size
     * @return
     */
    @GET("user/selectMyQuest")
    CallWrapper<HttpResult<RefreshBean<Quest>>> listMyQuests(@Query("mark") int mark, @Query("pageNum") int pageNum, @Query("size") int size);

    /**
     * 获取用户解答
     *
     * @param mark
     * @param pageNum
     * @param size
     * @return
     */
    @GET("user/selectMyAnswer")
    CallWrapper<HttpResult<RefreshBean<Quest>>> listMyAnswers(@Query("answered") int mark, @Query("pageNum") int pageNum, @Query("size") int size);

    /**
     * 获取用户积分信息
     *
     * @return
     */
    @GET("user/selectMyScore")
    CallWrapper<HttpResult<PointCount>> getMyScore();

    /**
     * 获取用户积分明细
     *
     * @param pageNum
     * @return
     */
    @GET("user/selectReferee2")
    CallWrapper<HttpResult<RefreshBean<PointDetail2>>> listRefereeRecords(@Query("pageNum") int pageNum, @Query("size") int size);

    /**
     * 获取用户被关注的记录列表
     *
     * @param pageNum
     * @return
     */
    @GET("user/selectMyExpert")
    CallWrapper<HttpResult<RefreshBean<Expert>>> listMyExperts(@Query("pageNum") int pageNum, @Query("size") int size);

    /**
     * 获取用户消息列表
     *
     * @return
     */
    @GET("user/selectMyMessage")
    CallWrapper<HttpResult<MyMessage>> getMyMessage();


    /**
     * 获取想关注我的用户列表
     *
     * @param pageNum
     * @return
     */
    @GET("user/selectMyCoterieMessage")
    CallWrapper<HttpResult<RefreshBean<CommentMessage>>> listMyCoterieMessages(@Query("pageNum") int pageNum);


    /**
     * 获取我的活动评论或回复信息
     *
     * @param pageNum
     * @return
     */
    @GET("user/selectMyActivityMessage")
    CallWrapper<HttpResult<RefreshBean<CommentMessage>>> listMyActivityMessages(@Query("pageNum") int pageNum);

    /**
     * 获取我的观点评论或回复信息
     *
     * @param pageNum
     * @return
     */
    @GET("user/selectMyArticleMessage")
    CallWrapper<HttpResult<RefreshBean<CommentMessage>>> listMyArticleMessages(@Query("pageNum") int pageNum);


    /**
     * 获取系统消息列表
     *
     * @return
     */
    @GET("user/selectSystemMessage")
    CallWrapper<HttpResult<RefreshBean<SystemMessage>>> listSystemMessages();

    /**
     * 获取专家列表
     *
     * @return
     */
    @GET("user/selectLeaderTopic")
    CallWrapper<HttpResult<RefreshBean<TopicMessage>>> listLeaderTopics();

    /**
     * 获取我的活动审核信息
     *
     * @return
     */
    @GET("user/selectMyActivityExamine")
    CallWrapper<HttpResult<RefreshBean<AuditMessage>>> listMyActivityAudits();

    /**
     * 获取我的小组审核信息
     *
     * @return
     */
    @GET("user/selectMyCoterieExamine")
    CallWrapper<HttpResult<RefreshBean<AuditMessage>>> listMyGroupAudits();

    /**
     * 确认已读信息
     *
     * @param id
     * @return
     */
    @POST("user/confirmRead")
    CallWrapper<HttpResult> confirmRead(@Query("id") int id);

    /**
     * 反馈
     *
     * @param device
     * @param version
     * @param versionCode
     * @param uid
     * @param suggestion
     * @param imgs
     * @param grade
     * @return
     */
    @POST("user/feedback")
    CallWrapper<HttpResult> submitFeedback(
            @Query("device") String device,
            @Query("version") String version,
            @Query("versionCode") int versionCode,
            @Query("uid") String uid,
            @Query("suggestion") String suggestion,
            @Query("imgs") String imgs,
            @Query("grade") float grade);

    /**
     * 通过第三方登录用户
     *
     * @param source
     * @param unionId
     * @return
     */
    @POST("user/login")
    CallWrapper<HttpResult<UserResult>> loginByThirdParty(
            @Query("source") String source,
            @Query("unionId") String unionId);

    /**
     * 获取验证码
     *
     * @param param phone
     * @return
     */
    @GET("user/sendVerifyCode")
    CallWrapper<HttpResult<String>> sendVerifyCode(@Query("phone") String param);

    /**
     * 绑定用户账号
     *
     * @param source
     * @param unionId
     * @return
     */
    @POST("user/bind")
    CallWrapper<HttpResult> bindAccount(
            @Query("source") String source,
            @Query("unionId") String unionId);

    /**
     * 解绑用户账号
     *
     * @param source
     * @param unionId
     * @return
     */
    @POST("user/unbind")
    CallWrapper<HttpResult> unbindAccount(
            @Query("source") String source,
            @Query("unionId") String unionId);

    /**
     * 修改用户昵称
     *
     * @param nickName
     * @return
     */
    @PUT("user/updateNickName")
    CallWrapper<HttpResult> updateNickName(@Query("nickName") String nickName);

    /**
     * 更新用户介绍
     *
     * @param content
     * @return
     */
    @POST("user/updateContent")
    CallWrapper<HttpResult> updateContent(@Query("content") String content);

    /**
     * 修改密码
     *
     * @param password
     * @param rePassword
     * @return
     */
    @FormUrlEncoded
    @PUT("user/password")
    CallWrapper<HttpResult> changePassword(@Field("password") String password, @Field("repassword") String rePassword);

    /**
     * 保存专家信息
     *
     * @param map
     * @return
     */
    @POST("wechat/manager/save")
    CallWrapper<HttpResult> saveManager(@QueryMap Map<String, Object> map);

    /**
     * 获取专家信息
     *
     * @return
     */
    @GET("wechat/manager/getInfo")
    CallWrapper<HttpResult<CFBaseInfosEntity>> getManagerInfo(@QueryMap Map<String, Object> map);

    /**
     * 获取用户的每日步数
     *
     * @param map
     * @return
     */
    @GET("wechat/manager/steps")
    CallWrapper<HttpResult<StepsState>> getSteps(@QueryMap Map<String, Object> map);

    /**
     * 获取运动方式
     *
     * @return
     */
    @GET("wechat/sportway/getSportList")
    CallWrapper<HttpResult<RefreshBean<MyCFHandleBean>>> listSportRecords(@QueryMap Map<String, Object> params);

    /**
     * 获取运动方式
     *
     * @return
     */
    @GET("wechat/sportway/getSportWay")
    CallWrapper<HttpResult<CFSportWayBean>> getSportWay(@QueryMap Map<String, Object> params);

    /**
     * 保存运动方式
     *
     * @return
     */
    @POST("wechat/sportway/save")
    CallWrapper<HttpResult> saveSportWay(@Body RequestBody body);

    /**
     * 推送运动处方
     *
     * @return
     */
    @POST("wechat/sportway/pushApply")
    CallWrapper<HttpResult> pushSportWayApply();

    /**
     * 获取运动处方静态化数据
     *
     * @return
     */
    @GET("wechat/manager/getStaticSportWay")
    CallWrapper<HttpResult<BaseCFDetail>> getStaticSportWay(@QueryMap Map<String, Object> param);

    /**
     * 获取选项列表
     *
     * @return
     */
    @GET("wechat/select/getSelect")
    CallWrapper<HttpResult<List<SelectBean>>> listSelects(@QueryMap Map<String, Object> param);

    /**
     * 保存运动处方
     *
     * @param map
     * @return
     */
    @POST("wechat/stemrecord/save")
    CallWrapper<HttpResult> saveStemRecord(@QueryMap Map<String, Object> map);

    /**
     * 获取评估结果
     *
     * @param map
     * @return
     */
    @POST("wechat/stemrecord/getResult")
    CallWrapper<HttpResult<SelectedBean>> getStemResult(@QueryMap Map<String, Object> map);

    /**
     * 获取正是运动评级
     *
     * @param results
     * @return
     */
    @POST("wechat/stemrecord/getPARQResult")
    CallWrapper<HttpResult<PARQBean>> getPARQResult(@Query("results") String results);

    /**
     * 获取医学文章类别
     *
     * @return
     */
    @GET("news/getArticleType")
    CallWrapper<HttpResult<List<ArticleCategoryBean>>> listArticleTypes();

    /**
     * 添加医学文章
     *
     * @param param
     * @return
     */
    @POST("news/createArticle")
    CallWrapper<HttpResult> createArticle(@QueryMap Map<String, Object> param);

    /**
     * 获取我的文章
     *
     * @param param
     * @return
     */
    @POST("news/getMyArticle")
    CallWrapper<HttpResult<ArticleBean>> getMyArticle(@QueryMap Map<String, Object> param);

    /**
     * 删除文章
     *
     * @param param
     * @return
     */
    @DELETE("news/deleteArticle")
    CallWrapper<HttpResult> deleteArticle(@QueryMap Map<String, Object> param);

    /**
     * 获取专家排班
     *
     * @param param
     * @return
     */
    @GET("scheduler/getExpertScheduler")
    CallWrapper<HttpResult<List<ScheduleBean>>> getExpertSchedule(@QueryMap Map<String, Object> param);

    /**
     * 保存专家预约
     *
     * @param params
     * @return
     */
    @POST("scheduler/saveRegistryInfo")
    CallWrapper<HttpResult> saveRegistryInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取预约信息列表
     *
     * @return
     */
    @POST("scheduler/getRegInfoList")
    CallWrapper<HttpResult<AppointBean>> getRegInfoList(@Header("token") String jwt,
                                                        @Query("idCard") String idCard,
                                                        @Query("name") String name,
                                                        @Query("type") String type);

    /**
     * 获取可以预约的专家列表
     *
     * @param hospitalName
     * @param doctorName
     * @param deptName
     * @param date
     * @param half
     * @return
     */
    @POST("scheduler/getSchedualTime")
    CallWrapper<HttpResult<List<SourceBean>>> listSchedules(@Query("hospitalName") String hospitalName,
                                                            @Query("doctorName") String doctorName,
                                                            @Query("deptName") String deptName,
                                                            @Query("date") String date,
                                                            @Query("half") String half);

    /**
     * 注册专家预约
     *
     * @param jwt
     * @param param
     * @return
     */
    @POST("scheduler/register")
    CallWrapper<HttpResult> registerScheduler(@Header("token") String jwt, @QueryMap Map<String, String> param);
    /**
     * 取消专家预约
     *
     * @param jwt
     * @param param
     * @return
     */
    @POST("scheduler/delRegister")
    CallWrapper<HttpResult> deleteRegistration(@Header("token") String jwt, @QueryMap Map<String, String> param);

    /**
     * 更新用户信息
     *
     * @param param
     * @return
     */
    @PUT("user/person")
    CallWrapper<HttpResult> updatePerson(@QueryMap Map<String, String> param);

    /**
     * 添加用户信息
     *
     * @param param
     * @return
     */
    @POST("user/insert")
    CallWrapper<HttpResult> insertUser(@QueryMap Map<String, String> param);

    /**
     * 绑定手机号
     *
     * @param phone
     * @param verifycode
     * @return
     */
    @POST("user/bindingPhone")
    CallWrapper<HttpResult<String>> bindPhone(@Query("phone") String phone,
                                              @Query("verifycode") String verifycode);
}
