/*
 * Drives paged loading by keeping the current page number: refreshList resets it to 1 and
 * loadMoreList advances it, then both call the subclass's requestList. The callback from
 * getCallback captures the page and mode when it is built, passes a response to the presenter hook
 * first and then to the view, ends the matching indicator and sets whether more pages can load.
 */
package com.soltebex.sports_medicine.common.mvp.page;

import android.app.Activity;

import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.txutils.network.exception.TxException;

import java.util.List;

public abstract class PagePresenter<T, V extends IPageView> extends BasePresenter<V> implements IPagePresenter<T> {
    /**
     * Starts at 0, which counts as neither refresh nor load more until refreshList or loadMoreList
     * runs.
     */
    protected int pageNum;
    protected boolean showLoading;

    public PagePresenter(Activity activity, V mView) {
        super(activity, mView);
    }

    @Override
    public void refreshList() {
        pageNum = 1;
        requestList();
    }

    @Override
    public void loadMoreList() {
        pageNum = pageNum + 1;
        requestList();
    }

    @Override
    public PageResponseCallback getCallback() {
        // showLoading is read when the callback is built, so setShowLoading only affects later
        // callbacks. isRefresh() is also read when the callback is built, so the response is handled
        // as the kind of request that was made.
        final int requestPage = pageNum;
        final boolean refresh = isRefresh();
        return new PageResponseCallback<T>(showLoading) {
            @Override
            public void onSuccess(RefreshBean<T> response) {
                if (refresh) {
                    if (onRefreshList(response.getList())) {
                        mView.refreshList(response.getList());
                    }
                } else {
                    if (onLoadMoreList(response.getList())) {
                        mView.loadMoreList(response.getList());
                    }
                }

                if (refresh) {
                    mView.finishRefresh();
                } else {
                    mView.finishLoadmore();
                }
                // More pages exist while the returned page is below the page count, e.g. page 2 of
                // 5 enables load more and page 5 of 5 disables it.
                mView.loadMoreEnable(response.getPageNum() < response.getPages());
            }

            @Override
            public void onEmpty() {
                if (refresh) {
                    onEmptyView();
                    mView.onEmptyView();
                    mView.finishRefresh();
                } else {
                    // An empty page during load more means the end was reached, so further loading
                    // is switched off and the list is left as it is.
                    mView.loadMoreEnable(false);
                    mView.finishLoadmore();
                }
            }

            @Override
            public void onPageError(TxException exception) {
                if (refresh) {
                    refreshError(exception);
                    mView.refreshError(exception);
                    mView.finishRefresh();
                } else {
                    // Steps the page back so the next load more asks for the same page again: a
                    // failed request for page 4 resets pageNum to 3, unless another request has
                    // already moved it.
                    if (pageNum == requestPage) {
                        pageNum = requestPage - 1;
                    }
                    loadMoreError(exception);
                    mView.loadMoreError(exception);
                    mView.finishLoadmore();
                }
            }
        };
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    protected boolean isRefresh() {
        return pageNum == 1;
    }

    protected void setRefresh() {
        pageNum = 1;
    }

    protected boolean isLoadMore() {
        return pageNum > 1;
    }

    /**
     * Returning false keeps the page from the view, while the indicator is still finished and the
     * load-more state still set.
     */
    @Override
    public boolean onRefreshList(List<T> list) {
        return true;
    }

    @Override
    public boolean onLoadMoreList(List<T> list) {
        return true;
    }

    @Override
    public void onEmptyView() {
    }

    @Override
    public void refreshError(TxException e) {

    }

    @Override
    public void loadMoreError(TxException e) {

    }
}
