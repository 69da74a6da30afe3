/*
 * Submits comments, replies, feedback and reports through one lazily created CommentService. The
 * four public post methods differ only in the fixed category they pass (2, 1, 3 or 4) and all
 * delegate to postComment. postComment first runs checkContent and, if that passes, builds the
 * form map, enqueues the call with the caller's callback and returns the wrapper. When the check
 * fails nothing is sent and null comes back, so callers must handle a null return.
 */
package com.soltebex.sports_medicine.api.request;

import com.soltebex.sports_medicine.api.service.CommentService;
import com.soltebex.sports_medicine.login.activity.LoginPresenter;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CommentApi {

    /**
     * Volatile so the double-checked locking in getService publishes a fully built service to
     * other threads.
     */
    private static volatile CommentService service;

    public static CommentService getService() {
        if (service == null) {
            synchronized (CommentService.class) {
                if (service == null) {
                    service = ServiceFactory.getService(CommentService.class);
                }
            }
        }
        return service;
    }

    /**
     * 添加评论、回复
     *
     * @param id        评论业务id
     * @param content   评论内容
     * @param category  评论类型
     * @param commentId 评论id，大于0时作为parentId提交
     * @param replyId   为true时commentId同时作为commentId提交
     * @param tCallback
     * @return 内容校验不通过时返回null
     */
    public static CallWrapper postComment(int id, String content, int category, int commentId, boolean replyId, HttpCallback<HttpResult> tCallback) {
        if (!checkContent(content)) {
            return null;
        }
        // Example: postReply(true, 5, "abc", 12, cb) passes the check and sends content, category
        // 1, id 5, parentId 12 and commentId 12. postTopComment passes commentId -1, so it adds
        // neither parentId nor commentId.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("content", content);
        paramMap.put("category", category);
        if (id > 0) {
            paramMap.put("id", id);
        }
        if (commentId > 0) {
            paramMap.put("parentId", commentId);
        }
        // commentId is added whenever replyId is true, even when it is zero or negative and
        // parentId was left out.
        if (replyId) {
            paramMap.put("commentId", commentId);
        }
        CallWrapper<HttpResult> resultCallWrapper = getService().addComment(paramMap);
        resultCallWrapper.enqueue(tCallback);
        return resultCallWrapper;
    }

    /**
     * @param id       评论业务id
     * @param content  评论内容
     * @param callback
     * @return
     */
    public static CallWrapper postTopComment(int id, String content, HttpCallback<HttpResult> callback) {
        return postComment(id, content, 2, -1, false, callback);
    }

    /**
     * @param id        评论业务id
     * @param replyId   回复id
     * @param content   回复内容
     * @param commentId 评论 id
     * @param callback
     * @return
     */
    public static CallWrapper postReply(boolean replyId, int id, String content, int commentId, HttpCallback callback) {
        return postComment(id, content, 1, commentId, replyId, callback);
    }

    public static CallWrapper postFeedback(boolean replyId, int id, String content, int commentid, HttpCallback<HttpResult> callback) {
        return postComment(id, content, 3, commentid, replyId, callback);
    }

    public static CallWrapper postReport(boolean replyId, int id, String content, int commentid, HttpCallback<HttpResult> callback) {
        return postComment(id, content, 4, commentid, replyId, callback);
    }

    /**
     * 验证登录状态和内容长度
     *
     * @return 是否可以提交，不可提交时弹出提示
     */
    public static boolean checkContent(String content) {
        // Checks run in order and stop at the first failure, and a failed login check returns
        // false without a toast from this method. content must not be null, since isEmpty is
        // called on it. Length counts Java chars, so 3 to 300 inclusive pass: "ab" gets the
        // too-short toast and a 301-char string gets the too-long one.
        if (!LoginPresenter.checkLogin()) {
            return false;
        }
        if (content.isEmpty()) {
            ToastUtils.show("请输入内容");
            return false;
        }
        if (content.length() < 3) {
            ToastUtils.show("内容不可少于3个字符");
            return false;
        }
        if (content.length() > 300) {
            ToastUtils.show("内容不可多于300个字符");
            return false;
        }
        return true;
    }
}
