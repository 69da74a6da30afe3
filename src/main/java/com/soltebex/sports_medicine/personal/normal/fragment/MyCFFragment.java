/*
 * Lists MyCFHandleBean items inside BaseMvpRefreshFragment, with CFHandlePresenter as the
 * presenter. createPresenter gets that presenter from doLoadMore, and initArguments hands the
 * argument Bundle on to it. initAdapter puts a MyCFAdapter with an empty list on the
 * XRecyclerView, and bindView gives that same view to the base class. isAutoRefresh returns true
 * to the base class. Each MyCFActivity.Event posted on EventBus makes the presenter request the
 * list again.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.common.utils.XRecyclerView;
import com.soltebex.sports_medicine.personal.normal.activity.MyCFActivity;
import com.soltebex.sports_medicine.personal.normal.adapter.MyCFAdapter;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCFFragment extends BaseMvpRefreshFragment<MyCFHandleBean, CFHandlePresenter> implements CFHandleContract.View2 {
    @BindView(R.id.rv)
    XRecyclerView rv;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @Override
    public CFHandlePresenter createPresenter() {
        return doLoadMore();
    }

    public static MyCFFragment newInstance(int type) {
        MyCFFragment fragment = new MyCFFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_1", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initArguments(Bundle b) {
        // The base class sees the Bundle first, then the presenter gets it.
        super.initArguments(b);
        ((CFHandlePresenter) presenter).initArguments(b);
    }

    @Override
    public void initView() {
        header.setAccentColor(Color.GRAY);
        // Colour 0 is fully transparent, so the refresh layout, loading view and list all show
        // what lies behind them.
        refreshLayout.setBackgroundColor(0);
        loading.setBackgroundColor(0);
        rv.setBackgroundColor(0);
    }


    @Override
    public void initData() {
        // Registers for EventBus so that a MyCFActivity.Event post reaches messageRefresh.
        setEventBusEnabled();
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_refresh_list;
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    /**
     * Builds the presenter that createPresenter returns, bound to this fragment as its view; it
     * loads nothing itself.
     */
    public CFHandlePresenter doLoadMore() {
        return new CFHandlePresenter(getActivity(), this);
    }

    @Override
    public void initAdapter() {
        // The adapter starts empty and is filled later through the base class.
        adapter = new MyCFAdapter(new ArrayList<>());
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    /**
     * Any MyCFActivity.Event post asks the presenter for the list again, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageRefresh(MyCFActivity.Event event) {
        ((CFHandlePresenter) presenter).requestList();
    }
}
