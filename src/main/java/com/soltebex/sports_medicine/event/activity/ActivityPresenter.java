/*
 * Connects the activity view to BasePresenter and adds no behaviour. The constructor passes the
 * activity and view to the base class.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;

public class ActivityPresenter extends BasePresenter<ActivityContracts.ActivityView>
        implements ActivityContracts.ActivityPresenterContract {

    public ActivityPresenter(Activity activity, ActivityContracts.ActivityView activityView) {
        super(activity, activityView);
    }

}
