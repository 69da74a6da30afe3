/*
 * Pairs an empty presenter interface with an empty view interface, so ExpertSchedulePresenter and
 * its screen share only the base MVP methods.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class ExpertScheduleContract {

    public interface ExpertSchedulePresenterContract extends Presenter{
    }

    public interface ExpertScheduleView extends MvpView {
    }
}
