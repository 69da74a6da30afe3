/*
 * Message centre screen. initView finds four count labels, opens one screen per row when tapped,
 * and sets up two fragments as tabs on a ViewPager. initData requests the unread counts and writes
 * them into those labels. onRestart repeats that request each time the user comes back, and
 * onDestroy posts a MessageModel on the default EventBus for its subscribers.
 */
package com.soltebex.sports_medicine.message.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.message.fragment.EventAuditMessageFragment;
import com.soltebex.sports_medicine.message.fragment.SystemMessageFragment;
import com.soltebex.sports_medicine.message.model.MyMessage;
import com.soltebex.sports_medicine.message.model2.MessageModel;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 消息中心: one row per message screen with its unread count, and the system notices and event
 * audit results in two tabs below.
 */
public class MyMessageActivity extends BaseTxTitleActivity {
    private TextView tvCommentNum;
    private TextView tvFriendNum;
    private TextView tvAuditNum;
    private TextView tvArticleNum;

    /**
     * Starts the screen with no extras, since it needs no input.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMessageActivity.class));
    }

    @Override
    public void initView() {
        tvCommentNum = findViewById(R.id.tv_comment_num);
        tvFriendNum = findViewById(R.id.tv_friend_num);
        tvAuditNum = findViewById(R.id.tv_audit_num);
        tvArticleNum = findViewById(R.id.tv_article_num);
        findViewById(R.id.ll_comment).setOnClickListener(v -> CommentMessageActivity.start(this));
        findViewById(R.id.ll_friend).setOnClickListener(v -> FriendMessageActivity.start(this));
        findViewById(R.id.ll_audit).setOnClickListener(v -> AuditMessageActivity.start(this));
        findViewById(R.id.ll_article).setOnClickListener(v -> ArticleMessageActivity.start(this));
        // The title order must match the fragment order added below: index 0 is the system notices
        // and index 1 is the event audits.
        String[] mtitle = new String[]{"系统消息", "活动审核"};
        ArrayList<Fragment> mFragment = new ArrayList<>();
        // The first fragment is built through its factory method and the second through its
        // constructor; the adapter shows them in the order they are added.
        mFragment.add(SystemMessageFragment.newInstance());
        mFragment.add(new EventAuditMessageFragment());
        ViewPager vp = findViewById(R.id.vp);
        // Right after this line, setupWithViewPager builds the tabs from the adapter's pages, so
        // the adapter must be set first.
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragment, mtitle));
        ((TabLayout) findViewById(R.id.tl)).setupWithViewPager(vp);
    }

    @Override
    public void initData() {
        // The request is passed to addCallList, and its callback runs later on the labels found in
        // initView, so initView must already have run.
        addCallList(MainApi.getMyMessages(new HttpCallback<HttpResult<MyMessage>>() {
            @Override
            public void onSuccess(HttpResult<MyMessage> result) {
                MyMessage counts = result.getData();
                // If the reply has no data, the labels keep their current text, such as the
                // previous counts.
                if (counts != null) {
                    // String.valueOf is needed here, because setText(int) would treat a count such
                    // as 3 as a string resource id rather than as text.
                    tvCommentNum.setText(String.valueOf(counts.getCommentNum()));
                    tvFriendNum.setText(String.valueOf(counts.getFriendNum()));
                    tvAuditNum.setText(String.valueOf(counts.getAuditNum()));
                    tvArticleNum.setText(String.valueOf(counts.getArticleNum()));
                }
            }

            // Errors are ignored, so the labels keep their previous values and no message is
            // shown.
            @Override
            public void onError(TxException e) {
            }
        }));
    }

    /**
     * Back from a message screen, where messages may have been read: the counts are loaded again.
     */
    @Override
    protected void onRestart() {
        // onRestart runs only when the screen comes back from the stopped state, so the first load
        // from initData is not repeated at launch.
        super.onRestart();
        initData();
    }

    /**
     * The personal pages count the unread messages again when this screen closes.
     */
    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy so subscribers are told while the screen is
        // still closing.
        EventBus.getDefault().post(new MessageModel());
        super.onDestroy();
    }

    @Override
    protected String getTitleText() {
        return "消息中心";
    }

    @Override
    public int getViewByXml() {
        return R.layout.message_my_activity;
    }
}
