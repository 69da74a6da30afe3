/*
 * Groups the activity list screen's view and presenter interfaces, which add no methods to MvpView
 * and Presenter.
 */
package com.soltebex.sports_medicine.event.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class ActivityListContracts {

    public interface ActivityListView extends MvpView {
    }

    public interface ActivityListPresenterContract extends Presenter {
    }
}
