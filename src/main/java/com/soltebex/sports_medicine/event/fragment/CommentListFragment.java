/*
 * Refreshable comment list built on BaseMvpRefreshFragment, using the shared base_refresh_list
 * layout and a presenter bound to this fragment as its CommentView.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.view.View;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.event.adapter.EventComment;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.model.Comment;

/**
 * Only the presenter, the layout and an empty comment adapter are supplied. The view and data hooks
 * do nothing, and bindView returns null.
 */
public class CommentListFragment extends BaseMvpRefreshFragment<Comment, CommentFragmentPresenter> implements CommentContract.CommentView {
    @Override
    public CommentFragmentPresenter createPresenter() {
        // doLoadMore only constructs a new CommentFragmentPresenter tied to the host activity and
        // this view; no data is requested at this point.
        return doLoadMore();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initAdapter() {
        adapter = new EventComment() {
        };
    }

    public CommentFragmentPresenter doLoadMore() {
        return new CommentFragmentPresenter(getActivity(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_refresh_list;
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

}
