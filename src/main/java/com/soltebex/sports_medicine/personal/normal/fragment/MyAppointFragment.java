/*
 * Shows a swipe-to-refresh list of appointment records and lets the user cancel one. The type
 * argument goes to RecordAdapter, and the Bundle also goes to AppointPresenter. initData and the
 * swipe gesture call requestRecords, which starts the spinner and asks the presenter to reload.
 * The presenter answers in showRegInfo, which refills records in place. Tapping a child view of a
 * record whose isQuit is "0" opens a confirm dialog; confirming submits through the presenter,
 * whose reply in showResult either shows a toast for flag 602 or reloads.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpLazyFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.personal.normal.View.ItemDivider;
import com.soltebex.sports_medicine.personal.normal.util.ThemeColors;
import com.soltebex.sports_medicine.personal.normal.adapter.RecordAdapter;
import com.soltebex.sports_medicine.personal.normal.model.AppointBean;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAppointFragment extends BaseMvpLazyFragment
        implements SwipeRefreshLayout.OnRefreshListener, AppointContract.View2 {
    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Filled only by showRegInfo and read by position in the click handler, so it must stay in the
     * adapter's order.
     */
    protected List<AppointBean.RegInfoBean> records = new ArrayList<>();
    protected BaseQuickAdapter<AppointBean.RegInfoBean, BaseViewHolder> recordAdapter;

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    public static MyAppointFragment newInstance(int type) {
        MyAppointFragment fragment = new MyAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_1", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onArgumentsReceived(Bundle b) {
        super.onArgumentsReceived(b);
        ((AppointPresenter) presenter).readArguments(b);
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initView() {
        srl.setColorSchemeColors(
                ContextCompat.getColor(getActivity(),
                        ThemeColors.getThemeColor()));
        srl.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new ItemDivider(getActivity(), 1));
        // The type defaults to 0 when the argument is missing.
        recordAdapter = new RecordAdapter(records, getArguments().getInt("key_1", 0));
        rv.setAdapter(recordAdapter);
        recordAdapter.setOnItemChildClickListener(this::onItemChildClick);
        RecyclerUtils.setVerticalLayout(getActivity(), rv, recordAdapter);
    }

    /**
     * Only a record whose isQuit is "0" gets the dialog, and taps on any other record do nothing.
     * The negative button has no listener, so it only closes the dialog.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AppointBean.RegInfoBean regInfoBean = records.get(i);
        if ("0".equals(regInfoBean.getIsQuit())) {
            new AlertDialog.Builder(getContext()).setMessage("10天内退号满3次或3个月内爽约满3次将计入黑名单，确定取消？")
                    .setPositiveButton("确定", (dialog, which) -> onCancelConfirmed(regInfoBean, dialog, which))
                    .setNegativeButton("取消", null)
                    .show();
        }

    }


    /**
     * dialog and i are unused. The record goes to the presenter, and its reply arrives in
     * showResult.
     */
    private void onCancelConfirmed(AppointBean.RegInfoBean appointBean, DialogInterface dialog, int i) {
        ((AppointPresenter) presenter).submitAppointment(appointBean);
    }

    @Override
    public void onRefresh() {
        requestRecords();
    }

    @Override
    public void initData() {
        requestRecords();
    }

    public AppointPresenter newPresenter() {
        return new AppointPresenter(getActivity(), this);
    }

    @Override
    public void showRegInfo(List<AppointBean.RegInfoBean> result) {
        // Cleared first, so a null result leaves records empty and shows the empty list.
        records.clear();
        if (result != null) {
            records.addAll(result);
        }
        recordAdapter.setNewData(records);
        if (srl != null)
            srl.setRefreshing(false);
    }

    @Override
    public void showResult(int flag, String res) {
        if (flag == 602) {
            showToast(res);
            if (srl != null)
                srl.setRefreshing(false);
        } else {
            requestRecords();
        }
    }

    /**
     * The spinner starts before the request; showRegInfo, or showResult with 602, turns it off.
     */
    private void requestRecords() {
        srl.setRefreshing(true);
        ((AppointPresenter) presenter).reload();
    }

}
