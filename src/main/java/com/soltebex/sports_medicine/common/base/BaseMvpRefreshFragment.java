/*
 * Base fragment for a paged list. It finds the loading overlay and refresh layout in its root
 * view, sends refresh and load-more gestures to the page presenter after a short delay, and
 * applies the presenter's results to the adapter and both layouts. Paging comes only from the
 * refresh layout, not from the adapter.
 */
package com.soltebex.sports_medicine.common.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.List;

public abstract class BaseMvpRefreshFragment<T, P extends IPagePresenter<T>> extends BaseMvpFragment<P> implements IPageView<T> {

    protected LoadingLayout loadingLayout;
    protected SmartRefreshLayout refreshLayout;
    protected BaseAdapter<T> adapter;

    @Override
    public void beforeBind() {
        // Looked up in mView, the fragment's root, before super.beforeBind creates the presenter.
        loadingLayout = mView.findViewById(R.id.loading);
        refreshLayout = mView.findViewById(R.id.srl);
        super.beforeBind();
    }

    @Override
    public void afterBind() {
        // initAdapter must assign adapter, because the following lines dereference it.
        initAdapter();
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // Turns off the adapter's own load-more, so the two load-more mechanisms cannot both ask
        // for the next page.
        adapter.setEnableLoadMore(false);
        loadingLayout.setBindView(bindView());
        loadingLayout.showGone();
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> onRefresh(layout));
        refreshLayout.setOnLoadmoreListener((com.scwang.smartrefresh.layout.listener.OnLoadmoreListener) layout -> onLoadMore(layout));
        // The automatic first load runs through onRefresh and its delay.
        if (isAutoRefresh()) refreshLayout.autoRefresh(); //自动加载
        super.afterBind();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ((IPagePresenter) presenter).setOnItemChildClickListener(adapter, view, position);
    }

    private void onRefresh(RefreshLayout layout) {
        // Waits 500 ms before calling the presenter; doRefresh then checks presenter, because
        // onDestroy may have cleared it during that wait.
        refreshLayout.postDelayed(() -> doRefresh(), 500);
    }

    private void doRefresh() {
        if (presenter == null) return;
        ((IPagePresenter)presenter).refreshList();
    }

    private void onLoadMore(RefreshLayout layout) {
        // The same 500 ms delay and null check as refresh, applied to the next page.
        refreshLayout.postDelayed(() -> doLoadMore(), 500);
    }

    private void doLoadMore() {
        if (presenter == null) return;
        ((IPagePresenter)presenter).loadMoreList();
    }

    @Override
    public void refreshList(List<T> list) {
        // The first page replaces all rows and shows content.
        loadingLayout.showSuccess();
        adapter.setNewData(list);
    }

    @Override
    public void loadMoreList(List<T> list) {
        // The next page is appended after the existing rows.
        adapter.addData(list);
    }

    @Override
    public void onEmptyView() {
        loadingLayout.showEmpty();
    }

    @Override
    public void refreshError(TxException e) {
        loadingLayout.showError(e.getDetailMessage());
    }

    @Override
    public void loadMoreError(TxException e) {
        // A failed next page only stops the spinner, so the rows already loaded stay visible.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void loadMoreEnable(boolean enable) {
        refreshLayout.setEnableLoadmore(enable);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadmore() {
        refreshLayout.finishLoadmore();
    }

    /**
     * 设置刷新状态
     */
    public void setRefreshing(boolean isRefreshing) {
        // Only true has an effect, by starting autoRefresh; false does not stop a refresh in
        // progress, which is done by finishRefresh.
        if (isRefreshing) {
            refreshLayout.autoRefresh();
        }
    }

}
