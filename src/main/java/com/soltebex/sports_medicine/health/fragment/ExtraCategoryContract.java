/*
 * Declares a tab-screen view that either receives titles with one fragment per title or is told to
 * show an empty state, together with a presenter role that adds nothing to the base interface.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

import java.util.List;

public class ExtraCategoryContract {
    public interface ExtraCategoryView extends MvpView {

        void showCategories(String[] titles, List<Fragment> fragments);

        void showEmpty();
    }
    public interface ExtraCategoryPresenterContract extends Presenter {

    }
}
