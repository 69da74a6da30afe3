/*
 * Contract for a screen showing a paged list: it receives refreshed or appended items, ends its
 * refresh or load-more indicator, turns further loading on or off, and shows the empty or error
 * state the presenter reports.
 */
package com.soltebex.sports_medicine.common.mvp.page;

import android.view.View;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.txutils.network.exception.TxException;

import java.util.List;

public interface IPageView<T> extends MvpView {

    View bindView();

    void initAdapter();

    /**
     * 是否自动刷新
     */
    boolean isAutoRefresh();

    void refreshList(List<T> list);

    void loadMoreList(List<T> list);

    void loadMoreEnable(boolean enable);

    void finishRefresh();

    void finishLoadmore();

    void onEmptyView();

    void refreshError(TxException e);

    void loadMoreError(TxException e);
}
