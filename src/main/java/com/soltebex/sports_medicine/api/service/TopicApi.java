package com.soltebex.sports_medicine.api.service;

import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.group.model.Comment;
import com.soltebex.sports_medicine.group.model.Like;
import com.soltebex.sports_medicine.group.model.Topic;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.t;
import retrofit2.b.u;

/**
 * Topic endpoints. Paged lists come back wrapped in RefreshBean, the shape that
 * PageResponseCallback unpacks.
 */
public interface TopicApi {

    //根据条件查询圈子动态
    @f(a = "topic/selectByCondition")
    CallWrapper<HttpResult<RefreshBean<Topic>>> selectTopics(@u Map<String, Object> params);

    //插入圈子动态
    @o(a = "topic/insert")
    CallWrapper<HttpResult> insertTopic(@u Map<String, Object> params);

    //查询点赞列表，questId
    @f(a = "topic/selectLove")
    CallWrapper<HttpResult<List<Like>>> getLikeList(@t(a = "questId") int questId);

    //查询动态评论
    @f(a = "topic/selectComment")
    CallWrapper<HttpResult<RefreshBean<Comment>>> selectComments(@u Map<String, Object> params);

    //查询某个动态的详情
    @f(a = "topic/selectDetail")
    CallWrapper<HttpResult<Topic>> getTopicDetail(@u Map<String, Object> params);

}
