/*
 * Shows the comments of one topic as a list that grows by pages. The topic id travels in argument
 * "key_1" and is read by the presenter in initArguments. Pull-to-refresh and automatic refresh are
 * turned off: initView shows the loading state and asks the presenter for the first page itself.
 * After that the host drives the list through doRefresh and loadMore.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.adapter.TopicCommentAdapter;
import com.soltebex.sports_medicine.group.model.Comment;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class TopicCommentFragment extends BaseMvpRefreshFragment<Comment, CommentListPresenterImpl> implements CommentListContract.CommentListView {

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public CommentListPresenterImpl createPresenter() {
        // createPresenter delegates to newPresenter.
        return newPresenter();
    }

    /**
     * The topic id is stored under "key_1".
     */
    public static TopicCommentFragment newInstance(int topicId) {
        TopicCommentFragment fragment = new TopicCommentFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        // The base class handles the Bundle first, then the presenter reads the topic id from it.
        super.initArguments(arguments);

        ((CommentListPresenterImpl) presenter).initArguments(arguments);
    }


    @Override
    public int getLayoutByXml() {
        return R.layout.base_refresh_list;
    }

    @Override
    public void initView() {
        // Pull-to-refresh is off, so new pages come only from load-more or from the host calling
        // doRefresh.
        refreshLayout.setEnableRefresh(false);
        loadMoreEnable(true);
        loadingLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_bg));
        loadingLayout.showLoading();

        ((CommentListPresenterImpl) presenter).refreshList();
    }

    public CommentListPresenterImpl newPresenter() {
        return new CommentListPresenterImpl(getActivity(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAdapter() {
        // The adapter starts empty; the base refresh class fills it from presenter results.
        adapter = new TopicCommentAdapter(new ArrayList());
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    /**
     * Lets the host reload the first page.
     */
    public void doRefresh() {
        ((CommentListPresenterImpl) presenter).refreshList();
    }

    /**
     * Lets the host ask for the next page when its scroll view reaches the bottom.
     */
    public void loadMore() {
        ((CommentListPresenterImpl) presenter).loadMoreList();
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }
}
