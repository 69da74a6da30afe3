/*
 * Shows a refreshable vertical list of CurrentCircleActivityBean items over a transparent
 * background, driven by an ActivityListPresenter. newInstance packs the mark and coterie id into
 * the fragment arguments. initArguments forwards that bundle to the presenter after the base class
 * has seen it, so the presenter must already exist when the arguments are read. The layout, the
 * adapter and the content view all come from the overrides here.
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
import com.soltebex.sports_medicine.event.adapter.MyCircleActivityAdapter;
import com.soltebex.sports_medicine.event.model.CurrentCircleActivityBean;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class MyCircleActivityFragment extends BaseMvpRefreshFragment<CurrentCircleActivityBean, ActivityListPresenter> implements
        CurrentCircleActivityContract.CurrentCircleActivityView {
    @Override
    public ActivityListPresenter createPresenter() {
        return doLoadMore();
    }

    public static MyCircleActivityFragment newInstance(int mark,String coterieId) {
        Bundle bundle = new Bundle();
        // key_1 holds the int mark and key_2 the coterie id string; both reach the presenter
        // unchanged through initArguments.
        bundle.putInt("key_1", mark);
        bundle.putString("key_2", coterieId);
        MyCircleActivityFragment fragment = new MyCircleActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Uses the presenter field, so createPresenter must have run before the arguments are
        // handed over, or this call meets a null.
        presenter.initArguments(arguments);
    }

    @BindView(R.id.rv)
    XRecyclerView rv;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @Override
    public void initView() {
        // The refresh layout, loading layout and list are all made transparent so the host's
        // background shows through, and the header accent is set to white.
        header.setAccentColor(Color.WHITE);
        refreshLayout.setBackgroundColor(Color.TRANSPARENT);
        loading.setBackgroundColor(Color.TRANSPARENT);
        rv.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initData() {

    }


    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    public ActivityListPresenter doLoadMore() {
        return new ActivityListPresenter(getActivity(), this);
    }



    @Override
    public void initAdapter() {
        adapter = new MyCircleActivityAdapter(new ArrayList<CurrentCircleActivityBean>());
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_refresh_list;
    }


}
