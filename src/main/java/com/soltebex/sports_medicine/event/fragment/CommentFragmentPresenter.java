/*
 * Binds Comment items to the paged presenter base, but its argument, child-click and list-request
 * hooks are all empty. As shown, it reads no arguments, reacts to no taps inside a row and sends
 * no list request.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.group.model.Comment;

public class CommentFragmentPresenter extends PagePresenter<Comment, CommentContract.CommentView>
        implements CommentContract.CommentPresenterContract {


    public CommentFragmentPresenter(Activity mActivity, CommentContract.CommentView mView) {
        super(mActivity, mView);
    }

    @Override
    public void initArguments(Bundle argument) {

    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void requestList() {

    }
}
