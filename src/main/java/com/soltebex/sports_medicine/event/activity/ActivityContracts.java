/*
 * Groups the activity screen's view and presenter interfaces, which add no methods to MvpView and
 * Presenter.
 */
package com.soltebex.sports_medicine.event.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class ActivityContracts {

    public interface ActivityView extends MvpView {
    }

    public interface ActivityPresenterContract extends Presenter {
    }
}
