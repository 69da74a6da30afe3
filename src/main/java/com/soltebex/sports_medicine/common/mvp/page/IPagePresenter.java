/*
 * Contract for a presenter that loads a list page by page: refreshList and loadMoreList both lead
 * to requestList, and getCallback supplies the handler for a page response. onRefreshList and
 * onLoadMoreList let it hold a page back from the view, while onEmptyView, refreshError and
 * loadMoreError are hooks for empty and failed loads.
 */
package com.soltebex.sports_medicine.common.mvp.page;

import android.os.Bundle;
import android.support.annotation.UiThread;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.txutils.network.exception.TxException;

import java.util.List;

public interface IPagePresenter<T> extends Presenter {

    PageResponseCallback getCallback();

    @UiThread
    void initArguments(Bundle bundle);

    @UiThread
    void requestList();

    @UiThread
    void refreshList();

    @UiThread
    void loadMoreList();

    @UiThread
    void setOnItemChildClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position);

    @UiThread
    boolean onRefreshList(List<T> list);

    @UiThread
    boolean onLoadMoreList(List<T> list);

    void onEmptyView();

    void refreshError(TxException e);

    void loadMoreError(TxException e);
}
