/*
 * Shows a paged list of Patient items fetched from QuestApi2.getPatients, twenty per page.
 * initView sets up the list, the loading layout and pull-to-refresh. initData loads page 1 and
 * replaces the list, while onLoadMoreRequested appends the next page when the adapter reaches the
 * end of the list. Both paths share currentPage: a refresh resets it to 1, each load-more advances
 * it before the request, and a failed load-more moves it back so that a retry asks for the same
 * page.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.QuestApi2;
import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.personal.expert.adapter.MyPatientAdapter;
import com.soltebex.sports_medicine.quest.model.Patient;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的患者
 */
public class MyPatientActivity extends BaseTxTitleActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyPatientAdapter adapter;
    /**
     * One-based: the first request asks for page 1.
     */
    private int currentPage = 1;
    private int pageSize = 20;

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_my_patient);
    }

    @Override
    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new MyPatientAdapter(new ArrayList<Patient>());
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);
        // The loading layout is tied to rv and shows its loading state until the first request
        // reports success, empty or error.
        loadingLayout.setBindView(rv);
        loadingLayout.showLoading();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh reloads through initData after a 500 ms delay, which also
                // resets paging to page 1.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        clearCall();
        // Resetting here means the next load-more asks for page 2 again. For example, with three
        // pages shown, a refresh followed by a scroll to the end requests page 2, not page 4.
        currentPage = 1;
        addCallList(QuestApi2.getPatients(currentPage, pageSize, new PageResponseCallback<Patient>() {
            @Override
            public void onSuccess(RefreshBean<Patient> pageBean) {
                loadingLayout.showSuccess();
                List<Patient> data = pageBean.getList();
                // setNewData replaces the list instead of appending to it, so rows from later
                // pages disappear on refresh.
                adapter.setNewData(data);
                // When the first page does not fill the screen, load-more is turned off so the
                // adapter does not request page 2 by itself.
                adapter.disableLoadMoreIfNotFullPage();
            }

            @Override
            public void onEmpty() {
                loadingLayout.showEmpty();
                // Clears rows from any earlier load so the empty state is not shown above stale
                // items.
                adapter.setNewData(new ArrayList<Patient>());
            }

            @Override
            public void onPageError(TxException e) {
                loadingLayout.showError();
                adapter.setNewData(new ArrayList<Patient>());
            }

            @Override
            public void onFinish() {
                // super keeps the base callback's finish handling, and finishRefresh then stops
                // the pull-to-refresh indicator.
                super.onFinish();
                refreshLayout.finishRefresh();
            }
        }));
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_personal_patient;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        clearCall();
        // Pre-increment: currentPage advances before the call. After a refresh (page 1) this
        // requests page 2, and currentPage already reads 2 while the request is in flight.
        addCallList(QuestApi2.getPatients(++currentPage, pageSize, new PageResponseCallback<Patient>() {
            @Override
            public void onSuccess(RefreshBean<Patient> pageBean) {
                // Ends the footer's loading state before the new page is appended.
                adapter.loadMoreComplete();
                List<Patient> data = pageBean.getList();
                adapter.addData(data);
            }

            @Override
            public void onEmpty() {
                // An empty page is taken as the end of the data: the footer shows its end state
                // and load-more stops. currentPage stays at the empty page's number.
                adapter.loadMoreEnd();
            }

            @Override
            public void onPageError(TxException e) {
                // the page was not loaded, so a retry must request it again
                currentPage--;
                // The footer is left in its failed state. For example, if page 3 fails,
                // currentPage returns to 2, and the retry increments it back to 3.
                adapter.loadMoreFail();
            }
        }));
    }
}
