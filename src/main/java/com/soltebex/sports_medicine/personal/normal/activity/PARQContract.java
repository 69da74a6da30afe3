/*
 * Declares a view that receives a PARQBean and a SelectedBean, each from its own request in
 * PARQPresenter; the presenter interface adds no methods.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.personal.normal.model.PARQBean;
import com.soltebex.sports_medicine.personal.normal.model.SelectedBean;

public class PARQContract {

    public interface PARQView extends MvpView {
        void showParq(PARQBean data);

        void showSelected(SelectedBean data);
    }

    public interface PARQPresenterContract extends Presenter {

    }
}
