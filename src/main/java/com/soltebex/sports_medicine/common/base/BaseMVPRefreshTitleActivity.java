/*
 * Same paged-list wiring as BaseMVPRefreshActivity, but built on the title-bar activity and
 * holding a plain BaseQuickAdapter, so the scrolling flag of BaseAdapter is not available here.
 * Refresh and load-more gestures go straight to the presenter, and its results come back through
 * the page view methods below.
 */
package com.soltebex.sports_medicine.common.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.List;

public abstract class BaseMVPRefreshTitleActivity<T, P extends IPagePresenter<T>> extends BaseMvpTitleActivity<P> implements IPageView<T> {
    protected LoadingLayout loadingLayout;
    protected SmartRefreshLayout refreshLayout;
    /**
     * Typed as BaseQuickAdapter, so any quick adapter with BaseViewHolder can be assigned in
     * initAdapter.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    @Override
    public void beforeBind() {
        // Both ids have to exist in this activity's layout; the lookups run before the base
        // beforeBind.
        loadingLayout = findViewById(R.id.loading);
        refreshLayout = findViewById(R.id.srl);
        super.beforeBind();
    }

    @Override
    public void afterBind() {
        // initAdapter has to set adapter before the click listener is attached on the next line.
        initAdapter();
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        loadingLayout.setBindView(bindView());
        // Hidden until the presenter reports a page, an empty result or an error.
        loadingLayout.showGone();
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> onRefresh(layout));
        refreshLayout.setOnLoadmoreListener((com.scwang.smartrefresh.layout.listener.OnLoadmoreListener) layout -> onLoadMore(layout));
        // When auto refresh is enabled, the first load goes through the refresh listener, just
        // like a pull.
        if (isAutoRefresh()) refreshLayout.autoRefresh();
        super.afterBind();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ((IPagePresenter)presenter).setOnItemChildClickListener(adapter, view, position);
    }

    private void onRefresh(RefreshLayout layout) {
        ((IPagePresenter)presenter).refreshList();
    }

    private void onLoadMore(RefreshLayout layout) {
        ((IPagePresenter)presenter).loadMoreList();
    }

    @Override
    public void refreshList(List<T> list) {
        // Shows content and swaps in the full first page.
        loadingLayout.showSuccess();
        adapter.setNewData(list);
    }

    @Override
    public void loadMoreList(List<T> list) {
        // Keeps the existing rows and adds the new page after them.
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
        // Only the spinner stops on error; nothing is shown to the user.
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

}
