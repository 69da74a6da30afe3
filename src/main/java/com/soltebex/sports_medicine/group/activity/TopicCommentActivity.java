/*
 * Provides a screen for writing a comment on a topic, or a reply to an existing comment. The topic
 * id, comment id and soft-input flag travel in intent extras "key_1" to "key_3", and the presenter
 * reads them in getIntentData. The title-bar right button hands the typed text to the presenter's
 * postComment.
 */
package com.soltebex.sports_medicine.group.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class TopicCommentActivity extends BaseMvpTitleActivity implements
        CommentContract.View {
    @BindView(R.id.et_content)
    TextView et_content;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Pass -1 as commentId for a plain comment on the topic; any other value makes isReply true.
     */
    public static void start(Context context, int topicId, int commentId, boolean showSoftInput) {
        Intent intent = new Intent(context, TopicCommentActivity.class);
        intent.putExtra("key_1", topicId);
        intent.putExtra("key_2", commentId);
        intent.putExtra("key_3", showSoftInput);
        context.startActivity(intent);
    }

    /**
     * This factory is kept separate from createPresenter so that a subclass can supply its own
     * presenter.
     */
    protected PostCommentPresenter newPresenter() {
        return new PostCommentPresenter(this, this);
    }

    @Override
    public void getIntentData(Intent intent) {
        // The base handling runs first, and then the presenter reads the same intent, so the
        // presenter must already exist at this point.
        super.getIntentData(intent);
        ((PostCommentPresenter) presenter).readExtras(intent);
    }

    @Override
    protected String getTitleText() {
        return isReply() ? "回复" : "评论";
    }

    @Override
    public void initData() {

    }

    @Override
    public int getViewByXml() {
        return R.layout.group_comment_activity;
    }

    @Override
    public void initView() {
        // The text is read when the button is tapped, not when initView runs.
        setRightText("发表", view -> ((PostCommentPresenter) presenter).postComment(getText(et_content)));
    }

    public boolean isReply() {
        // A comment id other than the -1 default marks this screen as a reply, which changes the
        // title.
        return getIntent().getIntExtra("key_2", -1) != -1;
    }
}
