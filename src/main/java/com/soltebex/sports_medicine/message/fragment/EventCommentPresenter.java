package com.soltebex.sports_medicine.message.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.event.activity.EventCommentActivity;
import com.soltebex.sports_medicine.event.activity.EventDetailActivity;
import com.soltebex.sports_medicine.message.model.CommentMessage;

public class EventCommentPresenter extends PagePresenter<CommentMessage, EventCommentContract.View2> implements EventCommentContract.Presenter {
    /**
     * Stays -1 until a child view is tapped; after that it holds the last tapped row until the
     * list is refreshed.
     */
    private int position = -1;
    public EventCommentPresenter(Activity activity, EventCommentContract.View2 view) {
        super(activity, view);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {

    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Recorded for every child tap, before the view id is checked.
        this.position = position;
        CommentMessage item = (CommentMessage) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.view_replay: // 回复
                EventCommentActivity.start(mActivity, item.getSrcId(), item.getId(), true);
                break;
            case R.id.parent: // 跳转至活动详情
                // The row opens the detail screen with this comment's id, and the reply view opens
                // the comment screen.
                EventDetailActivity.startWithComment(mActivity, item.getSrcId(), item.getId());
                break;
        }
    }

    @Override
    public void requestList() {
        // Paged by pageNum, like the other comment lists.
        // A refreshed list may hold other rows, so the tapped row is forgotten.
        if (isRefresh()) position = -1;
        addTxCall(MainApi.getLikeMessages(pageNum, getCallback()));
    }

    /**
     * Negative until a row has been tapped.
     */
    public int getPosition() {
        return position;
    }
}
