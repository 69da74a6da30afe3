/*
 * Drives a topic detail screen. It loads the topic and holds a comment fragment and a like
 * fragment for it, swapping between them in one container. readIntent must run first, since it
 * sets the topic and group ids and creates both fragments that refreshAll and switchTab use.
 * loadTopic fetches the topic, stores it for getTopic, shows it, and posts its counters as a
 * TopicEvent on the default EventBus. Failures show the error detail, and the loading indicator is
 * hidden in both cases.
 */
package com.soltebex.sports_medicine.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.GroupApi2;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.group.event.TopicEvent;
import com.soltebex.sports_medicine.group.fragment.TopicCommentFragment;
import com.soltebex.sports_medicine.group.fragment.TopicLikeFragment;
import com.soltebex.sports_medicine.group.model.Topic;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import org.greenrobot.eventbus.EventBus;

public class TopicDetailPresenter extends BasePresenter<TopicDetailContract.View> implements TopicDetailContract.Presenter {
    private TopicCommentFragment commentFragment;
    private TopicLikeFragment likeFragment;
    /**
     * Null until the first successful loadTopic.
     */
    private Topic topic;
    private int topicId;
    private int groupId;

    public TopicCommentFragment getCommentFragment() {
        return commentFragment;
    }

    public TopicDetailPresenter(Activity activity, TopicDetailContract.View view) {
        super(activity, view);
    }

    public void readIntent(Intent intent) {
        // Missing extras default to -1, and those values are still used to build the fragments and
        // the request.
        topicId = intent.getIntExtra("key_1", -1);
        groupId = intent.getIntExtra("key_2", -1);

        commentFragment = TopicCommentFragment.newInstance(topicId);
        likeFragment = TopicLikeFragment.newInstance(topicId);
    }

    public void refreshAll() {
        // Starts reloading both fragment lists, then refetches the topic itself.
        commentFragment.doRefresh();
        likeFragment.reload();
        loadTopic();
    }

    public void switchTab(boolean isComment) {
        // Requires the host to be TopicDetailActivity because of this cast.
        FragmentTransaction manager = ((TopicDetailActivity) mActivity).getSupportFragmentManager().beginTransaction();

        final Fragment main = isComment ? commentFragment : likeFragment;
        final Fragment sub = isComment ? likeFragment : commentFragment;
        // Each fragment is added to fl_parent at most once. After that, tabs switch by hide and
        // show, so each fragment keeps its state across switches.
        if (!main.isAdded()) {
            manager.add(R.id.fl_parent, main);
        }
        if (!sub.isAdded()) {
            manager.add(R.id.fl_parent, sub);
        }
        manager.hide(sub).show(main).commit();
    }

    public void loadTopic() {
        addTxCall(GroupApi2.getTopicDetail(topicId, groupId, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // The raw callback passes an Object, which is cast unchecked to HttpResult<Topic>.
                handleTopic((HttpResult<Topic>) o);
            }

            protected void handleTopic(HttpResult<Topic> result) {
                topic = result.getData();

                mView.showTopic(topic);
                EventBus.getDefault().post(new TopicEvent(topic.getId(), topic.getBrowse(), topic.getComment(), topic.getLove(), topic.getIs_loved()));
            }

            @Override
            public void onError(TxException e) {
                mView.showError(e.getDetailMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.hideLoading();
            }
        }));
    }

    public int getTopicId() {
        return topicId;
    }

    public Topic getTopic() {
        return topic;
    }
}
