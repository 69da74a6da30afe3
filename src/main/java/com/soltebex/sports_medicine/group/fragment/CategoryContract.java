/*
 * Empty MVP view and presenter contracts used by AddGroupPresenter; they add nothing beyond the
 * base interfaces.
 */
package com.soltebex.sports_medicine.group.fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class CategoryContract {

    public interface CategoryView extends MvpView {

    }

    public interface CategoryPresenter extends Presenter {

    }
}
