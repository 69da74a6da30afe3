/*
 * Presenter for the category-picking screen. It only passes the activity and the view to the
 * shared BasePresenter and adds no behaviour of its own.
 */
package com.soltebex.sports_medicine.health.activity;

import android.app.Activity;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;

public class AllCategorySelectPresenter extends BasePresenter<AllCategoryContract.AllCategoryView>
        implements AllCategoryContract.AllCategoryPresenter {

    private int selectedIndex = -1;

    public AllCategorySelectPresenter(Activity context, AllCategoryContract.AllCategoryView view) {
        super(context, view);
    }
}
