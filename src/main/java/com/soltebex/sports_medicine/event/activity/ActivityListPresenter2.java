/*
 * Connects the activity list view to BasePresenter and adds no behaviour. The constructor passes
 * the activity and view to the base class.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;

public class ActivityListPresenter2 extends BasePresenter<ActivityListContracts.ActivityListView>
        implements ActivityListContracts.ActivityListPresenterContract {
    public ActivityListPresenter2(Activity activity, ActivityListContracts.ActivityListView activityListView) {
        super(activity, activityListView);
    }

}
