/*
 * Loads a paged list of comments for one question id and handles taps on a row's comment and like
 * areas. initArguments reads the id from the bundle, so it must run before requestList, which
 * sends that id and the inherited page number to the comments endpoint with the base class
 * callback. A comment tap opens the reply screen when a user is signed in and the login screen
 * otherwise. A like tap hands the row's views to LoveHelper.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.GroupApi2;
import com.soltebex.sports_medicine.common.like.LoveHelper;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.group.activity.TopicCommentActivity;
import com.soltebex.sports_medicine.group.model.Comment;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.news.model.BaseLove;
import com.soltebex.txutils.SessionManager;

import java.util.HashMap;
import java.util.Map;

public class CommentListPresenterImpl extends PagePresenter<Comment, CommentListContract.CommentListView> implements CommentListContract.CommentListPresenter {

    private int questId;

    public CommentListPresenterImpl(Activity activity, CommentListContract.CommentListView commentListView) {
        super(activity, commentListView);
    }

    @Override
    public void initArguments(Bundle bundle) {
        questId = bundle.getInt("key_1");
    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View v, int position) {
        // Rows are cast to BaseLove, since both the reply screen id and the like helper work on
        // that type; the adapter must hold such objects.
        final BaseLove item = (BaseLove) adapter.getItem(position);
        switch (v.getId()) {
            case R.id.ll_comment:
                if (SessionManager.getInstance().getUser() != null)
                    TopicCommentActivity.start(mActivity, questId, item.getId(), false);
                else
                    LoginActivity.start(mActivity);
                break;
            case R.id.ll_like:
                // The count and icon are looked up inside the tapped like area rather than the
                // whole list, so the animation touches this row alone.
                TextView loveCount = (TextView) v.findViewById(R.id.tv_like);
                ImageView loveIcon = (ImageView) v.findViewById(R.id.iv_like);
                LoveHelper.create(mActivity).toggleLovedWithAnim(loveIcon, loveCount, item, false);
                break;
        }
    }

    @Override
    public void requestList() {
        Map<String, Object> map = new HashMap<>();
        map.put("questId", questId);
        map.put("pageNum", pageNum);
        addTxCall(GroupApi2.getComments(map, getCallback()));
    }

}
