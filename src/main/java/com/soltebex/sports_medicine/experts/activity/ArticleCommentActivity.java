/*
 * Lets a user write a new comment or a reply on an article. start packs the article id, reply id
 * and a boolean flag into extras, and the presenter reads them during getIntentData. The title-bar
 * right text sends the text field's contents to the presenter. A reply id of -1 makes the screen a
 * new comment and picks the non-reply title.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;

public class ArticleCommentActivity extends BaseMvpTitleActivity<CommentPresenter> implements ExpertContract.View2 {
    @BindView(R.id.et_content)
    TextView et_content;

    /**
     * Pass replyId -1 for a new top-level comment; any other value makes isReply true and switches
     * the title.
     */
    public static void start(Context context, int id, int replyId, boolean thumbUp) {
        Intent intent = new Intent(context, ArticleCommentActivity.class);
        intent.putExtra("key_1", id);
        intent.putExtra("key_2", replyId);
        intent.putExtra("key_3", thumbUp);
        context.startActivity(intent);
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this, this);
    }

    @Override
    public int getViewByXml() {
        return R.layout.group_comment_activity;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        presenter.loadIntentExtras(intent);
    }

    @Override
    protected String getTitleText() {
        return isReply() ? "回复" : "评论";
    }

    @Override
    public void initView() {
        setRightText("发表", view -> {
            presenter.submitComment(getText(et_content));
        });
    }

    @Override
    public void initData() {

    }

    public boolean isReply() {
        // A missing key_2 extra also defaults to -1, so an intent without it counts as a plain
        // comment.
        return getIntent().getIntExtra("key_2", -1) != -1;
    }
}
