/*
 * Ties the activity-list view to BasePresenter and adds no behaviour, so everything it does comes
 * from the base class.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;

public class ActivityListPresenter extends BasePresenter<ActivityListContract.View2> implements ActivityListContract.Presenter {
    public ActivityListPresenter(Activity mActivity, ActivityListContract.View2 mView) {
        super(mActivity, mView);
    }
}
