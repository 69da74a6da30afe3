/*
 * Wraps the group service's requests as static methods; each one builds the request, starts it
 * with the caller's callback and returns the same CallWrapper to the caller. Every method gets the
 * service from getGroupService, which creates it once on first use and shares it afterwards.
 * Methods shape their input in one of three ways: they pass ints straight to the service, build a
 * HashMap under the server's key names, or forward a map the caller built without changing it.
 * Paged results arrive either through a PageResponseCallback or through an HttpCallback of
 * RefreshBean, depending on the method.
 */
package com.soltebex.sports_medicine.api.request;

import android.util.Log;

import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.service.GroupService;
import com.soltebex.sports_medicine.group.model.BlackList;
import com.soltebex.sports_medicine.group.model.Category;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.sports_medicine.group.model.GroupMember;
import com.soltebex.sports_medicine.group.model.MyGroup;
import com.soltebex.sports_medicine.message.model.FriendMessage;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupApi {

    /**
     * Shared service instance, created lazily. It is volatile so a thread that sees it as non-null
     * also sees the fully built service.
     */
    private static volatile GroupService groupService;

    /**
     * Double-checked lazy creation: the unlocked check avoids taking the lock on every call once
     * the service exists.
     */
    public static GroupService getGroupService() {
        if (groupService == null) {
            // The lock is the GroupService class object, so concurrent first callers are
            // serialized here.
            synchronized (GroupService.class) {
                // Checked again under the lock because a second thread may have waited while the
                // first created the service; without this check two services would be built.
                if (groupService == null) {
                    groupService = ServiceFactory.getService(GroupService.class);
                }
            }
        }
        return groupService;
    }

    /**
     * Fetches the category list through the service's getQuestGroups request, not the tree request
     * used by loadCategoryTree.
     */
    public static CallWrapper loadCategories(HttpCallback<HttpResult<List<Category>>> callback) {
        CallWrapper<HttpResult<List<Category>>> call = getGroupService().getQuestGroups();
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper loadCategoryTree(HttpCallback<HttpResult<List<Category>>> callback) {
        CallWrapper<HttpResult<List<Category>>> call = getGroupService().getGroupCategories();
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper sendGroupRequest(Map<String, Object> params, HttpCallback<HttpResult> callback) {
        // Writes the whole parameter map as JSON to the error log before the request is sent.
        Log.e("dddd", JsonUtils.toJson(params));
        CallWrapper<HttpResult> call = getGroupService().createGroup(params);
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper loadGroup(int id, HttpCallback<HttpResult> callback) {
        CallWrapper<HttpResult> call = getGroupService().joinGroup(id);
        call.enqueue(callback);
        return call;
    }

    /**
     * Renames the arguments to the server's keys: time goes under "type", diseaseCategory under
     * "info", question under "categoryId", sequence under "orderMark", pageNo under "pageNum" and
     * pageSize under "size". Null strings are stored as they are, because HashMap accepts null
     * values.
     */
    public static CallWrapper searchGroups(String queryType, String time, String diseaseCategory, String question,
                                           String name, String sequence, int pageNo, int pageSize, PageResponseCallback<Group> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("queryType", queryType);
        params.put("type", time);
        params.put("info", diseaseCategory);
        params.put("categoryId", question);
        params.put("name", name);
        params.put("orderMark", sequence);
        params.put("pageNum", pageNo);
        params.put("size", pageSize);
        CallWrapper<HttpResult<RefreshBean<Group>>> call = getGroupService().pageGroups(params);
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper searchGroupsDefault(String time, String diseaseCategory, String question,
                                                  String name, String sequence, int pageNo, PageResponseCallback<Group> callback) {
        // Fixes queryType to "" and size to 20. For example, pageNo 3 sends pageNum 3 and size 20.
        return searchGroups("", time, diseaseCategory, question,
                name, sequence, pageNo, 20, callback);
    }

    /**
     * Sends a fixed query (queryType 1, -1 for type, info, questGroupId and orderMark, pageNum 1,
     * size 15). The category key here is "questGroupId", not the "categoryId" that searchGroups
     * uses, and the result is a plain List instead of a RefreshBean page.
     */
    public static CallWrapper loadDefaultGroups(HttpCallback<HttpResult<List<Group>>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("queryType", 1);
        params.put("type", -1);
        params.put("info", -1);
        params.put("questGroupId", -1);
        params.put("name", "");
        params.put("orderMark", -1);
        params.put("pageNum", 1);
        params.put("size", 15);
        CallWrapper<HttpResult<List<Group>>> call = getGroupService().listGroups(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * Requests one page of a group's members, with the group id under "coterieId" and a fixed page
     * size of 20.
     */
    public static CallWrapper loadGroupMembers(int groupId, int pageNo, PageResponseCallback<GroupMember> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("coterieId", groupId);
        params.put("pageNum", pageNo);
        params.put("size", 20);
        CallWrapper<HttpResult<RefreshBean<GroupMember>>> call = getGroupService().listGroupMembers(params);
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper removeGroupMember(int groupId, int memberId, HttpCallback<HttpResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("coterieId", groupId);
        params.put("memberId", memberId);
        CallWrapper<HttpResult> call = getGroupService().removeMember(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * The member id goes under "defriendId", the same key that deleteFriend sends to the service's
     * cancelDefriend request.
     */
    public static CallWrapper defriendGroupMember(int groupId, int groupMemberId, HttpCallback<HttpResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("coterieId", groupId);
        params.put("defriendId", groupMemberId);
        CallWrapper<HttpResult> call = getGroupService().defriendMember(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * Sends the user id alone under "defriendId" to the service's cancelDefriend request, with no
     * group id.
     */
    public static CallWrapper deleteFriend(int userId, HttpCallback<HttpResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("defriendId", userId);
        CallWrapper<HttpResult> call = getGroupService().cancelDefriend(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * Forwards the caller's map unchanged to listInvitableUsers. queryGroupMembers does the same
     * with listActivityInvitableUsers, so the caller must supply every key either request needs.
     */
    public static CallWrapper searchGroupMembers(Map<String, Object> params, HttpCallback<HttpResult<RefreshBean<GroupMember>>> callback) {
        CallWrapper<HttpResult<RefreshBean<GroupMember>>> call = getGroupService().listInvitableUsers(params);
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper queryGroupMembers(Map<String, Object> params, HttpCallback<HttpResult<RefreshBean<GroupMember>>> callback) {
        CallWrapper<HttpResult<RefreshBean<GroupMember>>> call = getGroupService().listActivityInvitableUsers(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * Takes a raw HttpCallback, so the result type is not checked at compile time. The two ids go
     * to the service's inviteMember request.
     */
    public static CallWrapper setMemberStatus(int activityId, int memberId, HttpCallback callback) {
        CallWrapper<HttpResult> call = getGroupService().inviteMember(activityId, memberId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Passes both ids to the service's inviteToActivity request.
     */
    public static CallWrapper unsetMemberStatus(int activityId, int memberId, HttpCallback<HttpResult> callback) {
        CallWrapper<HttpResult> call = getGroupService().inviteToActivity(activityId, memberId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Reaches listAdmitRequests; loadUnreadMessages below reaches listInvitations with the same id
     * argument and result type.
     */
    public static CallWrapper loadMessages(int id, HttpCallback<HttpResult<RefreshBean<FriendMessage>>> callback) {
        CallWrapper<HttpResult<RefreshBean<FriendMessage>>> call = getGroupService().listAdmitRequests(id);
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper loadUnreadMessages(int id, HttpCallback<HttpResult<RefreshBean<FriendMessage>>> callback) {
        CallWrapper<HttpResult<RefreshBean<FriendMessage>>> call = getGroupService().listInvitations(id);
        call.enqueue(callback);
        return call;
    }

    /**
     * Forwards the map to the service's approveAdmit request. The service's createGroup request is
     * reached through sendGroupRequest.
     */
    public static CallWrapper createGroup(Map<String, Object> params, HttpCallback<HttpResult> callback) {
        CallWrapper<HttpResult> call = getGroupService().approveAdmit(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * Forwards the map to the service's approveInvite request.
     */
    public static CallWrapper updateGroup(Map<String, Object> params, HttpCallback<HttpResult> callback) {
        CallWrapper<HttpResult> call = getGroupService().approveInvite(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * Forwards the map to the service's approveActivityInvite request. The service's deleteGroup
     * request is reached through dismissGroup.
     */
    public static CallWrapper deleteGroup(Map<String, Object> params, HttpCallback<HttpResult> callback) {
        CallWrapper<HttpResult> call = getGroupService().approveActivityInvite(params);
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper loadMyGroup(HttpCallback<HttpResult<MyGroup>> callback) {
        CallWrapper<HttpResult<MyGroup>> call = getGroupService().getMyGroup();
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper dismissGroup(int groupId, HttpCallback<HttpResult> callback) {
        CallWrapper<HttpResult> call = getGroupService().deleteGroup(groupId);
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper leaveGroup(int groupId, HttpCallback<HttpResult> callback) {
        CallWrapper<HttpResult> call = getGroupService().quitGroup(groupId);
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper loadGroupInfo(int groupId, HttpCallback<HttpResult<Group>> callback) {
        CallWrapper<HttpResult<Group>> call = getGroupService().getGroupDetail(groupId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Pages through the service's listDefriended results, sending only the page number.
     */
    public static CallWrapper loadGroupPage(int pageNum, PageResponseCallback<BlackList> callback) {
        CallWrapper<HttpResult<RefreshBean<BlackList>>> call = getGroupService().listDefriended(pageNum);
        call.enqueue(callback);
        return call;
    }

}
