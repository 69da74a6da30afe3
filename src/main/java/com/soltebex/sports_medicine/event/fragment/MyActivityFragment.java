/*
 * Refreshable list of MyActivity items, driven by MyActivityPresenter and shown in an
 * XRecyclerView through a MyActivityAdapter that starts empty. newInstance stores only a type
 * under key_1. initArguments forwards the bundle to the presenter after the base class has handled
 * it. Unlike the event lists, it returns true from isAutoRefresh and leaves pull-to-refresh
 * enabled.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.common.utils.XRecyclerView;
import com.soltebex.sports_medicine.event.adapter.MyActivityAdapter;
import com.soltebex.sports_medicine.event.model.MyActivity;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class MyActivityFragment extends BaseMvpRefreshFragment<MyActivity, MyActivityPresenter> implements MyActivityContract.MyActivityView {
    @Override
    public MyActivityPresenter createPresenter() {
        return doLoadMore();
    }

    @BindView(R.id.rv)
    XRecyclerView rv;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.loading)
    LoadingLayout loading;

    public static MyActivityFragment newInstance(int type) {
        MyActivityFragment fragment = new MyActivityFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initArguments(Bundle state) {
        super.initArguments(state);
        ((MyActivityPresenter) presenter).initArguments(state);
    }

    @Override
    public void initView() {
        // Makes the header accent white and the refresh layout, the bound loading view and the
        // list transparent, so whatever lies behind the fragment shows through.
        header.setAccentColor(Color.WHITE);
        refreshLayout.setBackgroundColor(Color.TRANSPARENT);

        loading.setBackgroundColor(Color.TRANSPARENT);
        rv.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initAdapter() {
        adapter = new MyActivityAdapter(new ArrayList());
        // Relies on rv already being bound from the layout when initAdapter runs.
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public void initData() {

    }

    public MyActivityPresenter doLoadMore() {
        return new MyActivityPresenter(getActivity(), this);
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
        return true;
    }

}
