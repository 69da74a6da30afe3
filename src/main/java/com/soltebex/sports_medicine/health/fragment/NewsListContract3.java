/*
 * Groups the presenter and view interfaces for a paged News list; both only narrow the generic
 * paging contracts to News.
 */
package com.soltebex.sports_medicine.health.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.news.model.News;

public class NewsListContract3 {

    public interface Presenter extends IPagePresenter<News> {

    }

    public interface View2 extends IPageView<News> {

    }
}
