/*
 * Declares the callbacks SportsPresenter uses to push the day's count, the date label, the monthly
 * average and chart refreshes to SportsActivity.
 */
package com.soltebex.sports_medicine.sports.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class SportsContract {

    public interface SportsPresenterContract extends Presenter {

    }

    public interface SportsView extends MvpView {

        void showTodayStep(String todayStep);

        /**
         * Receives either 今日 or a yyyy-MM-dd date.
         */
        void showDate(String date);

        void showAverageStep(int averageStep);

        void refreshChart();
    }
}
