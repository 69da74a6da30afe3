package com.soltebex.sports_medicine.personal.expert.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.personal.expert.adapter.ScheduleAdapter;
import com.soltebex.sports_medicine.personal.expert.model.ScheduleBean;
import com.soltebex.sports_medicine.personal.normal.activity.AppointActivity;
import com.soltebex.txutils.base.fragment.BaseLazyFragment;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One expert's schedule. Either register button of a row opens AppointActivity for that entry.
 */
public class ServiceFragment extends BaseLazyFragment {
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ScheduleAdapter adapter;
    private Expert expert;

    /**
     * The expert travels in the arguments under "key_1".
     */
    public static Fragment newInstance(Expert expert) {
        Bundle args = new Bundle();
        args.putParcelable("key_1", expert);
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.service_fragment;
    }

    @Override
    public void initView() {
        expert = getArguments().getParcelable("key_1");
        adapter = new ScheduleAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
        loadingLayout.setBindView(rv);
        loadingLayout.showLoading();
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.btn_schedule_register1 || view.getId() == R.id.btn_schedule_register2) {
            AppointActivity.start(getActivity(), expert, adapter.getItem(position));
        }
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("expertId", expert.getId());
        addCancellable(MainApi.getSchedules(map, new HttpCallback<HttpResult<List<ScheduleBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<ScheduleBean>> result) {
                if (result.getData() == null || result.getData().isEmpty()) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showSuccess();
                    adapter.setNewData(result.getData());
                }
            }

            @Override
            public void onError(TxException e) {
                loadingLayout.showError(e.getMessage());
            }
        }));
    }
}
