/*
 * Refreshable event list for search, driven by EventSearchPresenter and shown in rv through an
 * EventAdapter that starts empty. newInstance stores a type under key_1 and a showAll flag under
 * key_2. initArguments forwards the bundle to the presenter after the base class has handled it.
 * search only hands a keyword to the presenter; this class starts no load for it.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.event.adapter.EventAdapter;
import com.soltebex.sports_medicine.event.model.Event;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class EventListSearchFragment extends BaseMvpRefreshFragment<Event, EventSearchPresenter> implements EventListContract.EventListView {

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public EventSearchPresenter createPresenter() {
        return doLoadMore();
    }

    public static EventListSearchFragment newInstance(int type, boolean showAll) {
        EventListSearchFragment fragment = new EventListSearchFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", type);
        args.putBoolean("key_2", showAll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_refresh_list;
    }

    @Override
    public void initArguments(Bundle state) {
        super.initArguments(state);
        ((EventSearchPresenter) presenter).initArguments(state);
    }

    @Override
    public void initView() {
        // With showAll false, pull-to-refresh is disabled and one load starts at once with the
        // loading view shown. With showAll true, nothing is loaded here.
        if (!((EventSearchPresenter) presenter).getShowAll()) {
            refreshLayout.setEnableRefresh(false);
            ((EventSearchPresenter) presenter).refreshList();
            loadingLayout.showLoading();
        }
    }

    @Override
    public void initAdapter() {
        adapter = new EventAdapter(new ArrayList());
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    public EventSearchPresenter doLoadMore() {
        return new EventSearchPresenter(getActivity(), this);
    }

    @Override
    public View bindView() {
        return rv;
    }

    /**
     * Casts and uses presenter, so it must only be called after createPresenter has run.
     */
    public void search(String keyword) {
        ((EventSearchPresenter) presenter).setKeyword(keyword);
    }
}
