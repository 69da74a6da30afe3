/*
 * Shows a refreshable vertical list of Venues over a transparent background, with a
 * VenuesListPresenter behind it. newInstance stores the mark under key_1, and initArguments passes
 * the whole bundle to the presenter after the base class has handled it. Apart from the item type
 * and the presenter, it matches the circle activity fragment in layout, colours and adapter setup.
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
import com.soltebex.sports_medicine.event.adapter.VenuesAdapter;
import com.soltebex.sports_medicine.event.model.Venues;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class VenuesFragment extends BaseMvpRefreshFragment<Venues, VenuesListPresenter> implements VenuesContract2.View2{
    @Override
    public VenuesListPresenter createPresenter() {
        // Each call builds a new presenter through doLoadMore.
        return doLoadMore();
    }

    public static VenuesFragment newInstance(int mark) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_1", mark);
        VenuesFragment fragment = new VenuesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Relies on the presenter field being set already; calling this before createPresenter
        // would dereference null.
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
        // Making the surrounding layers transparent lets the host's background show behind the
        // list, and the header accent is white.
        header.setAccentColor(Color.WHITE);
        refreshLayout.setBackgroundColor(Color.TRANSPARENT);
        loading.setBackgroundColor(Color.TRANSPARENT);
        rv.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_refresh_list;
    }


    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    public VenuesListPresenter doLoadMore() {
        return new VenuesListPresenter(getActivity(), this);
    }

    @Override
    public void initAdapter() {
        // The adapter starts from an empty list and is attached to rv with a vertical layout.
        adapter = new VenuesAdapter(new ArrayList<Venues>());
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }
}
