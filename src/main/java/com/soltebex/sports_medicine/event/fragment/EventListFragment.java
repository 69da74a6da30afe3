/*
 * Refreshable event list driven by EventListPresenter and shown in rv through an EventAdapter that
 * starts empty. newInstance stores a type under key_1 and a showAll flag under key_2.
 * initArguments forwards the bundle to the presenter after the base class has handled it, and
 * initView reads showAll back from the presenter.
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

@SuppressWarnings("unchecked")
public class EventListFragment extends BaseMvpRefreshFragment<Event, EventListPresenter> implements EventContract.EventView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @Override
    public EventListPresenter createPresenter() {
        return doLoadMore();
    }


    public EventListPresenter doLoadMore() {
        return new EventListPresenter(getActivity(), this);
    }

    public static EventListFragment newInstance(int type, boolean showAll) {
        EventListFragment fragment = new EventListFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", type);
        args.putBoolean("key_2", showAll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle state) {
        super.initArguments(state);
        ((EventListPresenter) presenter).initArguments(state);
    }

    @Override
    public void initView() {
        // When showAll is false, pull-to-refresh is turned off, one load starts right away and the
        // loading view is shown. When it is true, nothing is loaded here, and isAutoRefresh
        // returning false means no automatic refresh either.
        if (!((EventListPresenter) presenter).getShowAll()) {
            refreshLayout.setEnableRefresh(false);
            ((EventListPresenter) presenter).refreshList();
            loadingLayout.showLoading();
        }
    }

    @Override
    public void initAdapter() {
        adapter = new EventAdapter(new ArrayList());
        // Relies on rv already being bound from the layout when initAdapter runs.
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public View bindView() {
        return rv;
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
