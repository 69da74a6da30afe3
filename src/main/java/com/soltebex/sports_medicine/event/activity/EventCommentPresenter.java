/*
 * Posts a comment or a reply on an event, using ids and a reply flag read from the launching
 * intent. A successful post shows a toast, sends the content over EventBus as a GroupNameHolder
 * and closes the screen.
 */
package com.soltebex.sports_medicine.event.activity;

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

/**
 * @class EventCommentPresenter
 * @description 评论
 */
public class EventCommentPresenter extends BasePresenter<EventCommentContract.View2> implements EventCommentContract.Presenter {
    /**
     * These default to -1, -1 and false when the intent lacks them; loadIntentExtras must run
     * before postComment or the defaults are what gets sent.
     */
    private int eventId;
    private int replyId;
    private boolean isReply;

    public EventCommentPresenter(Activity mActivity, EventCommentContract.View2 mView) {
        super(mActivity, mView);
    }

    public void loadIntentExtras(Intent intent) {
        eventId = intent.getIntExtra("key_1", -1);
        replyId = intent.getIntExtra("key_2", -1);
        isReply = intent.getBooleanExtra("key_3", false);
    }

    /**
     * The isReply flag chooses between comment and reply on the server side; eventId and replyId
     * are passed along unchanged.
     */
    public void postComment(final String content) {
        addTxCall(CommentApi.postFeedback(isReply, eventId, content, replyId,
                new HttpCallback(mActivity) {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    @Override
                    public void onError(TxException txException) {

                    }

                    public void handleResult(HttpResult result) {
                        // The toast text comes from the hosting activity, so this presenter must
                        // be created by an EventCommentActivity or the cast fails.
                        ToastUtils.show(((EventCommentActivity) mActivity).isReply() ? "回复成功" : "评论成功");
                        EventBus.getDefault().post(new GroupNameHolder(content));
                        mActivity.finish();
                    }
                })
        );
    }
}
