/*
 * Declares the MVP contract for the news-category screen: a marker presenter interface with no
 * methods of its own, and a view that shows a category list and a set of titled fragments.
 */
package com.soltebex.sports_medicine.health.activity;

import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.news.model.Category;

import java.util.List;

public class NewsCategoryContract {
    public interface NewsCategoryPresenterContract extends Presenter {
    }

    public interface NewsCategoryView extends MvpView {
        void showCategories(List<Category> categories);

        /**
         * titles and fragments pair up by index; NewsCategoryPresenter always sends arrays of
         * equal length.
         */
        void showFragments(String[] titles, List<Fragment> fragments);
    }
}
