/*
 * Declares the view side of a paged news list: a first page that replaces the list, later pages
 * that append, separate errors for refresh and load-more, calls that stop each indicator and
 * toggle paging, and a presenter role that adds nothing.
 */
package com.soltebex.sports_medicine.health.fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.txutils.network.exception.TxException;

import java.util.List;

public class NewsListContract {
    public interface NewsListView extends MvpView {

        void showNews(List<News> newsList);

        void showMoreNews(List<News> newsList);

        void showError(TxException e);

        void showLoadMoreError(TxException e);

        void setLoadMoreEnabled(boolean enabled);

        void finishRefresh();

        void finishLoadMore();

    }

    public interface NewsListPresenterContract extends Presenter {

    }
}
