/*
 * Groups the empty presenter and view interfaces that tie the category-picking screen to the
 * shared MVP base types.
 */
package com.soltebex.sports_medicine.health.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class AllCategoryContract {
    public interface AllCategoryPresenter extends Presenter {
    }

    public interface AllCategoryView extends MvpView {
    }
}
