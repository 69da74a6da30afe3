/*
 * Shows the topics of a group or category as a refreshable list. Three arguments control the list:
 * a group id, a category id and a "from my groups" flag, all read by the presenter. That flag
 * picks who starts loading. Outside "my groups" the fragment shows the loading state and requests
 * the first page itself with pull-to-refresh off; inside it, isAutoRefresh lets the base class
 * refresh. Like, new-topic and topic-stat events arrive on the main thread and go to the
 * presenter, which updates the adapter.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.like.LikeState;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.adapter.TopicAdapter;
import com.soltebex.sports_medicine.group.event.GroupSpan;
import com.soltebex.sports_medicine.group.event.TopicEvent;
import com.soltebex.sports_medicine.group.model.Topic;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicListFragment extends BaseMvpRefreshFragment<Topic, TopicListPresenterImpl> implements TopicListContract.TopicListView {
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Background used when the list is empty or failed to load.
     */
    @BindColor(R.color.white)
    int white;
    /**
     * Background used while real topics are shown.
     */
    @BindColor(R.color.default_bg)
    int default_bg;

    @Override
    public TopicListPresenterImpl createPresenter() {
        return newPresenter();
    }

    /**
     * The three values go under "key_1", "key_2" and "key_3".
     */
    public static TopicListFragment newInstance(int groupId, int categoryId, boolean fromMyGroup) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", groupId);
        args.putInt("key_2", categoryId);
        args.putBoolean("key_3", fromMyGroup);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);

        ((TopicListPresenterImpl) presenter).initArguments(arguments);
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_refresh_list;
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        // The two branches are exclusive: here the fragment loads the list itself, otherwise
        // isAutoRefresh returns true and the base class does it.
        if (!((TopicListPresenterImpl) presenter).isFromMyGroups()) {
            refreshLayout.setEnableRefresh(false);
            ((TopicListPresenterImpl) presenter).refreshList();
            loadingLayout.showLoading();
        }
    }

    public TopicListPresenterImpl newPresenter() {
        return new TopicListPresenterImpl(getActivity(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initAdapter() {
        adapter = new TopicAdapter(new ArrayList(), getActivity());
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    @Override
    public boolean isAutoRefresh() {
        // Mirrors the check in initView, so exactly one of the two starts the first load.
        return ((TopicListPresenterImpl) presenter).isFromMyGroups();
    }

    @Override
    public void onEmptyView() {
        // The white background is set before the base class shows the empty state.
        loadingLayout.setBackgroundColor(white);
        super.onEmptyView();
    }

    @Override
    public void refreshError(TxException e) {
        loadingLayout.setBackgroundColor(white);
        super.refreshError(e);
    }

    @Override
    public void refreshList(List data) {
        // Showing data switches back to the default background that empty or error states
        // replaced.
        loadingLayout.setBackgroundColor(default_bg);
        super.refreshList(data);
    }

    /**
     * Passes the adapter so the presenter can update the like state of the matching topic.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void love(LikeState state) {
        ((TopicListPresenterImpl) presenter).setLoveEvent(adapter, state);
    }

    /**
     * Both handlers are named addTopicEvent; the event bus tells them apart by parameter type,
     * GroupSpan here and TopicEvent below.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void addTopicEvent(GroupSpan groupSpan) {
        ((TopicListPresenterImpl) presenter).setAddTopicEvent(groupSpan);
    }

    /**
     * Passes the adapter so the presenter can update the stats of the matching topic.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void addTopicEvent(TopicEvent event) {
        ((TopicListPresenterImpl) presenter).updateTopicStats(adapter, event);
    }
}
