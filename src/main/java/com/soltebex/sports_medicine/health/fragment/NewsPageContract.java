/*
 * Declares a paged News view and presenter pair, adding no methods beyond IPageView and
 * IPagePresenter.
 */
package com.soltebex.sports_medicine.health.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.news.model.News;

public class NewsPageContract {
    public interface View2 extends IPageView<News> {

    }

    public interface Presenter extends IPagePresenter<News> {

    }
}
