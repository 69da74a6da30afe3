package com.soltebex.sports_medicine.message.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.group.activity.TopicCommentActivity;
import com.soltebex.sports_medicine.group.activity.TopicDetailActivity;
import com.soltebex.sports_medicine.message.model.CommentMessage;

/**
 * Presenter for the paged list of comment messages. It remembers the last tapped row so the view
 * can read it back through getPosition.
 */
public class CommentListPresenter extends PagePresenter<CommentMessage, GroupMessageContract.View2>
        implements GroupMessageContract.Presenter {

    /**
     * Stays -1 until a child view in some row is clicked, and is -1 again after a refresh.
     */
    private int position = -1;

    public CommentListPresenter(Activity mActivity, GroupMessageContract.View2 mView) {
        super(mActivity, mView);
    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the switch, so clicks on child ids not handled below still update it.
        this.position = position;
        CommentMessage item = (CommentMessage) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.parent:
                TopicDetailActivity.start(mActivity, item.getSrcId(), item.getId());
                break;
            case R.id.view_replay:
                TopicCommentActivity.start(mActivity, item.getSrcId(), item.getId(), true);
                break;
        }
    }

    @Override
    public void requestList() {
        // pageNum is kept by PagePresenter, and the results go to its shared list callback.
        // A refreshed list may hold other rows, so the tapped row is forgotten.
        if (isRefresh()) position = -1;
        addTxCall(MainApi.getCommentMessages(pageNum, getCallback()));
    }

    @Override
    public void initArguments(Bundle bundle) {
    }

    public int getPosition() {
        return position;
    }
}
