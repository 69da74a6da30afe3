/*
 * Declares the screen and presenter pair for a category page. The view receives tab titles with
 * their fragments, and it can also receive a list of categories.
 */
package com.soltebex.sports_medicine.news.activity;

import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.news.model.Category;

import java.util.List;

public class CategoryContract {

    public interface CategoryView extends MvpView {

        void showTabs(String[] titles, List<Fragment> fragments);

        void showCategories(List<Category> categories);
    }

    public interface CategoryPresenter extends Presenter {

    }
}
