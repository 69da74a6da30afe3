/*
 * Declares the news detail contract, in which the view receives a fully loaded news item ready to
 * display.
 */
package com.soltebex.sports_medicine.news.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.news.model.News;

public class NewsDetailContract {

    public interface NewsDetailView extends MvpView {
        void showNews(News news);
    }

    public interface NewsDetailPresenter extends Presenter {

    }
}
