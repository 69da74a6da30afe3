/*
 * Declares the coterie endpoints: browsing and creating coteries, joining, leaving and deleting
 * them, managing members and the block list, and handling invitations and admission requests. It
 * also has three activity-invitation calls under the activity path. Each method is one Retrofit
 * request returning a CallWrapper around HttpResult, and the write calls use a raw HttpResult, so
 * only the envelope is decoded. Member operations mostly take a caller-built map whose entries
 * become query parameters. Single-id calls take an int, which is always sent because a primitive
 * cannot be null.
 */
package com.soltebex.sports_medicine.api.service;

import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.group.model.BlackList;
import com.soltebex.sports_medicine.group.model.Category;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.sports_medicine.group.model.GroupMember;
import com.soltebex.sports_medicine.group.model.MyGroup;
import com.soltebex.sports_medicine.message.model.FriendMessage;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * listGroups and pageGroups hit the same path and differ only in whether the payload is decoded as
 * a plain list or as a RefreshBean page. getGroupCategories and getQuestGroups both decode
 * List<Category> from different paths. deleteGroup names its parameter coterieId but sends it as
 * id. The defriended, invitation and admit-request lists send pageNum with no size.
 */
public interface GroupService {

    /**
     * 获取我的分组信息
     *
     * @return
     */
    @GET("coterie/selectMyCoterie")
    CallWrapper<HttpResult<MyGroup>> getMyGroup();

    /**
     * 获取小组分类列表
     *
     * @return
     */
    @GET("coterie/selectCategory")
    CallWrapper<HttpResult<List<Category>>> getGroupCategories();

    /**
     * 获取小组分类列表
     *
     * @return
     */
    @GET("coterie/selectAllQuestGroup")
    CallWrapper<HttpResult<List<Category>>> getQuestGroups();

    /**
     * 获取小组列表
     *
     * @param param
     * @return
     */
    @GET("coterie/selectAllByCondition")
    CallWrapper<HttpResult<List<Group>>> listGroups(@QueryMap Map<String, Object> param);

    /**
     * 获取小组分页列表
     *
     * @param param
     * @return
     */
    @GET("coterie/selectAllByCondition")
    CallWrapper<HttpResult<RefreshBean<Group>>> pageGroups(@QueryMap Map<String, Object> param);

    /**
     * 获取小组详细信息
     *
     * @param coterieId
     * @return
     */
    @GET("coterie/selectDetail")
    CallWrapper<HttpResult<Group>> getGroupDetail(@Query("coterieId") int coterieId);

    /**
     * 获取小组分页信息
     *
     * @param param
     * @return
     */
    @GET("coterie/selectMembers")
    CallWrapper<HttpResult<RefreshBean<GroupMember>>> listGroupMembers(@QueryMap Map<String, Object> param);

    /**
     * 创建小组
     *
     * @param params
     * @return
     */
    @POST("coterie/")
    CallWrapper<HttpResult> createGroup(@QueryMap Map<String, Object> params);

    /**
     * 加入小组
     *
     * @param coterieId
     * @return
     */
    @POST("coterie/join")
    CallWrapper<HttpResult> joinGroup(@Query("coterieId") int coterieId);

    /**
     * 退出小组
     *
     * @param coterieId
     * @return
     */
    @POST("coterie/quit")
    CallWrapper<HttpResult> quitGroup(@Query("coterieId") int coterieId);

    /**
     * 删除小组
     *
     * @param coterieId
     * @return
     */
    @DELETE("coterie/delete")
    CallWrapper<HttpResult> deleteGroup(@Query("id") int coterieId);

    /**
     * 踢出小组
     *
     * @param param
     * @return
     */
    @POST("coterie/remove")
    CallWrapper<HttpResult> removeMember(@QueryMap Map<String, Object> param);

    /**
     * 屏蔽成员
     *
     * @param param
     * @return
     */
    @POST("coterie/defriend")
    CallWrapper<HttpResult> defriendMember(@QueryMap Map<String, Object> param);

    /**
     * 获取屏蔽的成员列表
     *
     * @param pageNum
     * @return
     */
    @GET("coterie/selectDefriend")
    CallWrapper<HttpResult<RefreshBean<BlackList>>> listDefriended(@Query("pageNum") int pageNum);

    /**
     * 取消屏蔽成员
     *
     * @param param
     * @return
     */
    @POST("coterie/cancelDefriend")
    CallWrapper<HttpResult> cancelDefriend(@QueryMap Map<String, Object> param);

    /**
     * 获取邀请入组信息
     *
     * @param pageNum
     * @return
     */
    @GET("coterie/selectInvite")
    CallWrapper<HttpResult<RefreshBean<FriendMessage>>> listInvitations(@Query("pageNum") int pageNum);

    /**
     * 获取加入小组的申请
     *
     * @param pageNum
     * @return
     */
    @GET("coterie/selectAdmit")
    CallWrapper<HttpResult<RefreshBean<FriendMessage>>> listAdmitRequests(@Query("pageNum") int pageNum);

    /**
     * 获取邀请加入
     *
     * @param param
     * @return
     */
    @GET("coterie/selectInviteUser")
    CallWrapper<HttpResult<RefreshBean<GroupMember>>> listInvitableUsers(@QueryMap Map<String, Object> param);

    /**
     * 获取可邀请入活动的用户列表
     *
     * @param param
     * @return
     */
    @GET("activity/selectInviteUser")
    CallWrapper<HttpResult<RefreshBean<GroupMember>>> listActivityInvitableUsers(@QueryMap Map<String, Object> param);

    /**
     * 邀请加入
     *
     * @param coterieId
     * @param memberId
     * @return
     */
    @POST("coterie/invite")
    CallWrapper<HttpResult> inviteMember(
            @Query("coterieId") int coterieId,
            @Query("memberId") int memberId);

    /**
     * 邀请加入活动
     *
     * @param activityId
     * @param memberId
     * @return
     */
    @POST("activity/invite")
    CallWrapper<HttpResult> inviteToActivity(
            @Query("activityId") int activityId,
            @Query("memberId") int memberId);

    /**
     * 允许加入小组申请
     *
     * @param param
     * @return
     */
    @POST("coterie/approveAdmit")
    CallWrapper<HttpResult> approveAdmit(@QueryMap Map<String, Object> param);

    /**
     * 允许被邀请加入
     *
     * @param param
     * @return
     */
    @POST("coterie/approveInvite")
    CallWrapper<HttpResult> approveInvite(@QueryMap Map<String, Object> param);

    /**
     * 允许被邀请加入活动
     *
     * @param param
     * @return
     */
    @POST("activity/approveInvite")
    CallWrapper<HttpResult> approveActivityInvite(@QueryMap Map<String, Object> param);
}
