/*
 * Declares the question endpoints as a Retrofit interface. It covers reading one question or a
 * paged list, posting a question or a comment on it, listing replies and the caller's patients,
 * and fetching question categories. Paged calls take pageNum and size as ints and return
 * RefreshBean pages.
 */
package com.soltebex.sports_medicine.api.service;

import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.quest.model.Patient;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.sports_medicine.quest.model.QuestCate;
import com.soltebex.sports_medicine.quest.model.QuestReply;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Several Java parameter names differ from the query keys they fill: listQuests sends category as
 * groupId, addQuestComment sends relid as commentId, and page goes out as pageNum. addQuestComment
 * shares the comment/addComment path with CommentService but takes typed parameters, and any null
 * string among them is left out of the request.
 */
public interface QuestService {

    /**
     * 获取提问
     *
     * @param questId
     * @return
     */
    @GET("quest/show")
    CallWrapper<HttpResult<Quest>> getQuest(@Query("questId") int questId);

    /**
     * 添加提问
     *
     * @param param
     * @return
     */
    @POST("quest/insert")
    CallWrapper<HttpResult> insertQuest(@QueryMap Map<String, String> param);

    /**
     * 提问添加评论
     *
     * @param id
     * @param content
     * @param category
     * @param parentId
     * @param relid
     * @param mark
     * @return
     */
    @POST("comment/addComment")
    CallWrapper<HttpResult> addQuestComment(
            @Query("id") int id,
            @Query("content") String content,
            @Query("category") String category,
            @Query("parentId") String parentId,
            @Query("commentId") String relid,
            @Query("mark") String mark,
            @Query("imgs") String imgs);

    /**
     * 获取提问
     *
     * @param category
     * @param pageNum
     * @param size
     * @return
     */
    @GET("quest/quests")
    CallWrapper<HttpResult<RefreshBean<Quest>>> listQuests(
            @Query("groupId") int category,
            @Query("pageNum") int pageNum,
            @Query("size") int size);

    /**
     * 获取提问的回复
     *
     * @param questId
     * @param page
     * @param size
     * @return
     */
    @GET("quest/selectComment")
    CallWrapper<HttpResult<RefreshBean<QuestReply>>> listQuestReplies(
            @Query("questId") int questId,
            @Query("pageNum") int page,
            @Query("size") int size);

    /**
     * 获取患者列表
     *
     * @param page
     * @param size
     * @return
     */
    @GET("quest/selectMyUser")
    CallWrapper<HttpResult<RefreshBean<Patient>>> listPatients(
            @Query("pageNum") int page,
            @Query("size") int size);

    /**
     * 获取提问分类列表
     *
     * @return
     */
    @GET("quest/selectGroup")
    CallWrapper<HttpResult<List<QuestCate>>> listQuestGroups();
}
