/*
 * Shows experts from MainApi.getExperts as a paged list with pull-to-refresh. initView wires the
 * RecyclerView, adapter and refresh listener. initData fetches page 1 of 20 and replaces the rows,
 * and onLoadMoreRequested appends later pages. The page field is the shared cursor: each refresh
 * resets it and each load-more advances it. loadingLayout switches between loading, content, empty
 * and error views, and tapping a row opens that expert's detail screen.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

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
import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.experts.activity.ExpertDetailActivity;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.personal.normal.adapter.MyExpertAdapter;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class MyExpertActivity extends BaseTxTitleActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;


    private MyExpertAdapter adapter;
    /**
     * Number of the last page requested; initData sets it back to 1 and onLoadMoreRequested raises
     * it before each request.
     */
    private int page = 1;
    /**
     * Page size sent with every request, for the first page and for appended pages alike.
     */
    private int pageSize = 20;

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_my_expert);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_personal_expert;
    }

    @Override
    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new MyExpertAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Passing rv lets the adapter call onLoadMoreRequested when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);
        // loadingLayout is tied to rv and starts in its loading state, which lasts until the first
        // initData callback picks success, empty or error.
        loadingLayout.setBindView(rv);
        loadingLayout.showLoading();


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 500 ms after the pull, posted on the refresh layout;
                // finishRefresh in initData's onFinish later closes the indicator.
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
        // clearCall runs and page is reset to 1 before the new request is registered, so a later
        // load-more counts on from page 1 again.
        clearCall();
        page = 1;
        addCallList(MainApi.getExperts(1, pageSize, new PageResponseCallback<Expert>() {
            @Override
            public void onSuccess(RefreshBean<Expert> bean) {
                loadingLayout.showSuccess();
                List<Expert> list = bean.getList();
                // setNewData replaces all rows, dropping any pages appended by earlier load-mores.
                adapter.setNewData(list);
                // Turns off load-more when the first page does not fill the screen, so a short
                // list does not trigger onLoadMoreRequested.
                adapter.disableLoadMoreIfNotFullPage();
            }

            @Override
            public void onEmpty() {
                loadingLayout.showEmpty();
                // Empty and error both clear the rows, so stale data does not remain beneath the
                // empty or error view.
                adapter.setNewData(new ArrayList<>());
            }

            @Override
            public void onPageError(TxException e) {
                loadingLayout.showError();
                adapter.setNewData(new ArrayList<>());
            }

            @Override
            public void onFinish() {
                // Base onFinish runs first, then the pull-to-refresh indicator is stopped; the
                // initial load also passes through here.
                super.onFinish();
                refreshLayout.finishRefresh();
            }
        }));

    }

    @Override
    public void onLoadMoreRequested() {
        clearCall();
        // page is raised before the request and the raised value is kept in requestPage; for
        // example, after a refresh page goes from 1 to 2 and page 2 is requested.
        final int requestPage = ++page;
        addCallList(MainApi.getExperts(requestPage, pageSize, new PageResponseCallback<Expert>() {
            @Override
            public void onSuccess(RefreshBean<Expert> bean) {
                adapter.loadMoreComplete();
                List<Expert> list = bean.getList();
                // addData appends after the existing rows, keeping earlier pages.
                adapter.addData(list);
            }

            @Override
            public void onEmpty() {
                // An empty page marks the list as ended; page keeps the value just requested.
                adapter.loadMoreEnd();
            }

            @Override
            public void onPageError(TxException e) {
                // page is stepped back only if no refresh has reset it in the meantime. If page is
                // still 2, it returns to 1 so a retry asks for page 2 again. If initData has set
                // it to 1, it stays at 1.
                if (page == requestPage) {
                    page--;
                }
                adapter.loadMoreFail();
            }
        }));

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the expert by position from the field adapter's data, casts it to Expert and opens
        // ExpertDetailActivity with it.
        ExpertDetailActivity.start(this, (Expert) this.adapter.getData().get(position));
    }
}
