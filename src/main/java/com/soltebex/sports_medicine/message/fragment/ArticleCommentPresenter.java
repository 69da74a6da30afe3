package com.soltebex.sports_medicine.message.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.experts.activity.ArticleCommentActivity;
import com.soltebex.sports_medicine.experts.activity.ArticleDetailActivity;
import com.soltebex.sports_medicine.message.model.CommentMessage;

public class ArticleCommentPresenter extends PagePresenter<CommentMessage, ArticleCommentContract.View2> implements ArticleCommentContract.Presenter {
    /**
     * A value of -1 means no row has been tapped since the list was last refreshed. It keeps the
     * last tapped row until the next tap or refresh.
     */
    private int position = -1;

    public ArticleCommentPresenter(Activity activity, ArticleCommentContract.View2 view) {
        super(activity, view);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {

    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Saved before the switch, so a tap on any child view updates it, even an id that is not
        // handled below.
        this.position = position;
        CommentMessage item = (CommentMessage) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.view_replay: // 回复
                ArticleCommentActivity.start(mActivity, item.getSrcId(), item.getId(), true);
                break;
            case R.id.parent: // 跳转至文章详情
                ArticleDetailActivity.start(mActivity, item.getSrcId(), item.getId(), true);
                break;
        }
    }

    @Override
    public void requestList() {
        // Loads the page given by pageNum; the result goes to the shared page callback.
        // A refreshed list may hold other rows, so the tapped row is forgotten.
        if (isRefresh()) position = -1;
        addTxCall(MainApi.getAtMessages(pageNum, getCallback()));
    }

    /**
     * Returns -1 before the first tap, so callers must check for a negative value before indexing.
     */
    public int getPosition() {
        return position;
    }
}
