/*
 * Shows a paged list of point records in a RecyclerView, fetched through MainApi.getPointDetails,
 * with pull-to-refresh and load-more on scroll. initData asks for page 1 and replaces the
 * adapter's list, while onLoadMoreRequested asks for the next page and appends it. Both call
 * clearCall before registering their new request with addCallList. They share the page field: it
 * is reset to 1 on refresh, raised before each load-more and lowered again on failure. The
 * LoadingLayout moves between loading, content, empty and error states only from the first-page
 * callbacks.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.personal.common.adapter.PointListAdapter2;
import com.soltebex.sports_medicine.personal.common.model.PointDetail2;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.ArrayList;

public class PointListActivity extends BaseTxTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    private PointListAdapter2 adapter;
    /**
     * Next page to request, counting from 1.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_point_detail);
    }

    @Override
    public void initView() {

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        adapter = new PointListAdapter2(new ArrayList<>());
        // When rv is scrolled to its end, the adapter calls onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);

        loadingLayout.setBindView(rv);
        loadingLayout.showLoading();
        // A pull does not reload at once; delayRefresh waits 500 ms, and finishRefresh in the
        // first-page onFinish ends the refresh animation.
        refreshLayout.setOnRefreshListener((OnRefreshListener) PointListActivity.this::delayRefresh);
    }

    private void delayRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout.postDelayed(this::reloadData, 500);
    }

    private void reloadData() {
        initData();
    }

    @Override
    public void initData() {
        clearCall();
        page = 1;
        // Page 1 is passed directly, and page was just reset, so the next load-more asks for page
        // 2.
        addCallList(MainApi.getPointDetails(1, pageSize, new PageResponseCallback<PointDetail2>() {
            @Override
            public void onSuccess(RefreshBean<PointDetail2> data) {
                loadingLayout.showSuccess();
                adapter.setNewData(data.getList());
                // Turns load-more off when the first page does not fill the visible list.
                adapter.disableLoadMoreIfNotFullPage();
            }

            @Override
            public void onEmpty() {
                loadingLayout.showEmpty();
                adapter.setNewData(new ArrayList<>());
            }

            @Override
            public void onPageError(TxException e) {
                loadingLayout.showError();
                adapter.setNewData(new ArrayList<>());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
            }
        }));
    }

    @Override
    public void onLoadMoreRequested() {
        clearCall();
        // Raised before the call: after a first page of 20 items, page becomes 2 and the second
        // block of 20 is requested.
        page++;
        addCallList(MainApi.getPointDetails(page, pageSize, new PageResponseCallback<PointDetail2>() {
            @Override
            public void onSuccess(RefreshBean<PointDetail2> data) {
                adapter.loadMoreComplete();
                adapter.addData(data.getList());
            }

            @Override
            public void onEmpty() {
                // An empty page marks the end of the list, so the adapter stops asking for more.
                adapter.loadMoreEnd();
            }

            @Override
            public void onPageError(TxException e) {
                // the page was not loaded, so a retry must request it again
                page--;
                adapter.loadMoreFail();
            }
        }));
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_point_list;
    }
}
