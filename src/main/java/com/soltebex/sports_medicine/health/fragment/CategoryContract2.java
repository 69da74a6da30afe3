/*
 * Pairs a tabbed news view, which receives category lists plus titles and fragments matched by
 * index, with a presenter that adds nothing to the base Presenter.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.news.model.Category;

import java.util.List;

public class CategoryContract2 {
    public interface View2 extends MvpView {
        void showCategories(List<Category> categories);

        void showTabs(String[] titles,List<Fragment> fragments);
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {

    }
}
