/*
 * Posts a comment or a reply using the target, the parent and the kind read from the launch
 * intent. readExtras must run before postComment; otherwise both ids stay 0 and the flag stays
 * false. On success it shows a toast chosen by whether the activity reports a reply, posts the
 * sent text on the default EventBus, and closes the activity. Errors are ignored.
 */
package com.soltebex.sports_medicine.group.activity;

import android.app.Activity;
import android.content.Intent;

import com.soltebex.sports_medicine.api.request.CommentApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.group.event.GroupNameHolder;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PostCommentPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {
    private int targetId;
    private boolean isTopicComment;
    private int parentId;

    public PostCommentPresenter(Activity activity, CommentContract.View view) {
        super(activity, view);
    }

    public void readExtras(Intent intent) {
        // Missing extras default to -1 for both ids and to false for the topic flag.
        targetId = intent.getIntExtra("key_1", -1);
        parentId = intent.getIntExtra("key_2", -1);
        isTopicComment = intent.getBooleanExtra("key_3", false);
    }

    public void postComment(final String content) {
        addTxCall(CommentApi.postReply(isTopicComment, targetId, content, parentId, new HttpCallback<HttpResult<Object>>(mActivity) {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                onPosted(result);
            }

            @Override
            public void onError(TxException e) {
            }

            protected void onPosted(HttpResult result) {
                // The host is cast to TopicCommentActivity, so the cast throws ClassCastException
                // under any other activity.
                ToastUtils.show(((TopicCommentActivity) PostCommentPresenter.this.mActivity).isReply() ? "回复成功" : "评论成功");

                EventBus.getDefault().post(new GroupNameHolder(content));
                PostCommentPresenter.this.mActivity.finish();
            }
        }));
    }
}
