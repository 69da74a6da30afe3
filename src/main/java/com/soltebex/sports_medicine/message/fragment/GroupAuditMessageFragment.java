/*
 * Shows audit messages in a vertical RecyclerView inside the shared refresh-list layout, backed by
 * an AuditMessageAdapter and a GroupAuditPresenter. The base fragment gets its presenter from
 * createPresenter, the list view from bindView and the layout from getLayoutByXml. The presenter
 * loads the rows and, when a confirmation succeeds, calls onAuditConfirmed so the fragment flips
 * that row to read.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.message.adapter.AuditMessageAdapter;
import com.soltebex.sports_medicine.message.model.AuditMessage;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class GroupAuditMessageFragment extends BaseMvpRefreshFragment<AuditMessage, GroupAuditPresenter>
        implements GroupAuditContract.View2 {

    @BindView(R.id.rv)
    RecyclerView rv;

    public static GroupAuditMessageFragment newInstance() {
        return new GroupAuditMessageFragment();
    }

    /**
     * Builds a new presenter on each call. createPresenter delegates here, so it runs once per
     * presenter creation.
     */
    public GroupAuditPresenter doRefresh() {
        return new GroupAuditPresenter(getActivity(), this);
    }

    @Override
    public void initAdapter() {
        // Starts empty, so nothing shows until the first load fills it.
        adapter = new AuditMessageAdapter(new ArrayList<>());
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    @Override
    public GroupAuditPresenter createPresenter() {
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

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public void onAuditConfirmed(int position) {
        // Marks the row read locally and redraws only that row instead of reloading the list; the
        // index must still point at the confirmed row when the reply arrives.
        adapter.getItem(position).setIsRead(1);
        adapter.notifyItemChanged(position);
    }
}
