/*
 * Declares a paged list contract whose view and presenter both work on News items.
 */
package com.soltebex.sports_medicine.news.activity;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.news.model.News;

public class NewsListContract {

    public interface NewsListView extends IPageView<News> {

    }

    public interface NewsListPresenter extends IPagePresenter<News> {

    }
}
