/*
 * Declares the two sides of a tab screen: the view receives tab titles together with one fragment
 * per title, and the presenter role adds nothing to the base interface.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

import java.util.List;

public class CategoryContract {
    public interface CategoryView extends MvpView {

        void showCategories(String[] titles, List<Fragment> fragments);
    }
    public interface CategoryPresenterContract extends Presenter {

    }
}
