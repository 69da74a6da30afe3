/*
 * Lists SystemMessage rows in a vertical RecyclerView inside the shared refresh-list layout, with
 * a SystemMessageAdapter and a SystemListPresenter. It adds no row callbacks of its own and only
 * supplies the presenter, adapter, list view and layout that the base refresh fragment asks for.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.message.adapter.SystemMessageAdapter;
import com.soltebex.sports_medicine.message.model.SystemMessage;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class SystemMessageFragment extends BaseMvpRefreshFragment<SystemMessage, SystemListPresenter>
        implements SystemContract.SystemView{

    @BindView(R.id.rv)
    RecyclerView rv;

    public static SystemMessageFragment newInstance() {
        return new SystemMessageFragment();
    }

    public SystemListPresenter doRefresh() {
        return new SystemListPresenter(getActivity(), this);
    }

    @Override
    public void initAdapter() {
        // Starts with an empty list, so nothing shows until the first load.
        adapter = new SystemMessageAdapter(new ArrayList<>());
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    @Override
    public SystemListPresenter createPresenter() {
        return doRefresh();
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_refresh_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Opts in to the base fragment's automatic refresh.
     */
    @Override
    public boolean isAutoRefresh() {
        return true;
    }
}
