/*
 * Declares the view and presenter interfaces for the news feed, both bound to News as the page
 * item type and adding nothing beyond the paging interfaces they extend.
 */
package com.soltebex.sports_medicine.news.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.news.model.News;

public class NewsFragmentContract {
    public interface NewsView extends IPageView<News> {
    }

    public interface NewsPresenter extends IPagePresenter<News> {
    }
}
