/*
 * Lists audit results with AuditMessageAdapter under AuditMessagePresenter, and the list refreshes
 * automatically. There is no factory method, so hosts create the fragment directly. When the
 * presenter confirms an audit, the matching row is marked read in place.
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

public class EventAuditMessageFragment extends BaseMvpRefreshFragment<AuditMessage, AuditMessagePresenter> implements AuditMessageContract.View2 {
    @BindView(R.id.rv)
    RecyclerView rv;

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

    public AuditMessagePresenter createPresenter() {
        return new AuditMessagePresenter(getActivity(), this);
    }

    @Override
    public void onAuditConfirmed(int position) {
        adapter.getItem(position).setIsRead(1);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void initAdapter() {
        // The list starts empty and is filled by the refresh base class.
        adapter = new AuditMessageAdapter(new ArrayList());
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }
}
