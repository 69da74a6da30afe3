/*
 * Screen for writing a comment on an event, or a reply to one. start() stores the activity id,
 * reply id and isComment flag as extras "key_1" to "key_3". getIntentData hands the intent to the
 * presenter to load. The "发表" action in the title passes the typed text to the presenter's
 * postComment.
 */
package com.soltebex.sports_medicine.event.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class EventCommentActivity extends BaseMvpTitleActivity implements EventCommentContract.View2 {

    @BindView(R.id.et_content)
    TextView et_content;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Pass -1 as replyId for a plain comment. Any other value makes isReply true, and the screen
     * titles itself as a reply.
     */
    public static void start(Context context, int activityId, int replyId, boolean isComment) {
        Intent intent = new Intent(context, EventCommentActivity.class);
        intent.putExtra("key_1", activityId);
        intent.putExtra("key_2", replyId);
        intent.putExtra("key_3", isComment);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        // Read from the intent each time, so the title follows the replyId extra given to start().
        return isReply() ? "回复":"评论";
    }

    @Override
    public void initView() {
        // The cast holds because createPresenter returns newPresenter(), which is typed as
        // EventCommentPresenter.
        setRightText("发表", view -> ((EventCommentPresenter) presenter).postComment(getText(et_content)));
    }

    @Override
    public void initData() {

    }

    protected EventCommentPresenter newPresenter() {
        return new EventCommentPresenter(this, this);
    }

    @Override
    public int getViewByXml() {
        return R.layout.group_comment_activity;
    }

    @Override
    public void getIntentData(Intent intent) {
        // The base handling runs first. The presenter must already exist when this is called, or
        // the cast call below fails.
        super.getIntentData(intent);
        ((EventCommentPresenter) presenter).loadIntentExtras(intent);
    }

    public boolean isReply() {
        // A missing extra yields the default -1, which counts as not a reply.
        return getIntent().getIntExtra("key_2", -1) != -1;
    }
}
