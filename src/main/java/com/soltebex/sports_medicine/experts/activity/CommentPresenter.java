/*
 * Posts a comment or reply through CommentApi, using a type, target id and anonymity flag read
 * from the launching Intent. loadIntentExtras must run before submitComment, or the request
 * carries the field defaults of 0, 0 and false. On success it shows a toast, posts the submitted
 * text on the default EventBus inside a GroupNameHolder, and finishes the activity. The owning
 * activity must be an ArticleCommentActivity, because the success path casts to it to choose the
 * message.
 */
package com.soltebex.sports_medicine.experts.activity;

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

public class CommentPresenter extends BasePresenter<ExpertContract.View2> implements ExpertContract.Presenter {
    private int type, targetId;
    private boolean anonymous;

    public CommentPresenter(Activity activity, ExpertContract.View2 view) {
        super(activity, view);
    }

    /**
     * A missing extra leaves type and targetId at -1 and anonymous at false.
     */
    public void loadIntentExtras(Intent intent) {
        type = intent.getIntExtra("key_1", -1);
        targetId = intent.getIntExtra("key_2", -1);
        anonymous = intent.getBooleanExtra("key_3", false);
    }

    public void submitComment(String content) {
        addTxCall(CommentApi.postReply(anonymous, type, content, targetId, new HttpCallback(mActivity) {
            @Override
            public void onError(TxException e) {
            }

            @Override
            public void onSuccess(Object o) {
                onCommentSuccess((HttpResult) o);
            }

            public void onCommentSuccess(HttpResult result) {
                // isReply picks the reply-success message over the comment-success one.
                ToastUtils.show(((ArticleCommentActivity) CommentPresenter.this.mActivity).isReply() ? "回复成功" : "评论成功");
                // Subscribers get the exact text that was sent, so they can show it without
                // reloading.
                EventBus.getDefault().post(new GroupNameHolder(content));
                // Closing here means the screen stays open, with its text, whenever the request
                // does not succeed.
                CommentPresenter.this.mActivity.finish();
            }
        }));
    }
}
