/*
 * Base activity for a paged list screen. It finds the loading overlay and the pull-to-refresh
 * layout, sends refresh, load-more and item-child clicks to the page presenter, and implements the
 * page view callbacks the presenter answers with. The presenter decides when data is replaced,
 * appended, or shown as empty or as an error; this class only applies that to the adapter and the
 * two layouts.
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

/**
 * Description: 带刷新加载的Activity,继承自此
 */

public abstract class BaseMVPRefreshActivity<T, P extends IPagePresenter<T>> extends BaseMvpActivity<P> implements IPageView<T> {
    protected LoadingLayout loadingLayout;
    protected SmartRefreshLayout refreshLayout;
    protected BaseAdapter<T> adapter;

    @Override
    public void beforeBind() {
        // The layout must contain views with ids loading and srl. They are looked up before
        // super.beforeBind runs, so both fields are set before any later binding step.
        loadingLayout = findViewById(R.id.loading);
        refreshLayout = findViewById(R.id.srl);
        super.beforeBind();
    }

    @Override
    public void afterBind() {
        // initAdapter must assign adapter here, because the next line dereferences it.
        initAdapter();
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        loadingLayout.setBindView(bindView());
        // The overlay starts hidden; refreshList, onEmptyView and refreshError later switch it to
        // success, empty or error.
        loadingLayout.showGone();
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> onRefresh(layout));
        refreshLayout.setOnLoadmoreListener((com.scwang.smartrefresh.layout.listener.OnLoadmoreListener) layout -> onLoadMore(layout));
        // autoRefresh fires the refresh listener set above, so the first page arrives through the
        // same presenter.refreshList path as a manual pull.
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
        // A first page replaces everything the adapter held and takes the overlay out of any empty
        // or error state.
        loadingLayout.showSuccess();
        adapter.setNewData(list);
    }

    @Override
    public void loadMoreList(List<T> list) {
        // Appends the next page and leaves the overlay untouched, so a load-more result never
        // hides content.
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
        // A failed next page only stops the load-more indicator; rows already shown stay, and the
        // next load-more gesture asks the presenter again.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void loadMoreEnable(boolean enable) {
        // Lets the presenter turn the load-more gesture on or off, for example when no further
        // page is expected.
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
