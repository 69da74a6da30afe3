/*
 * Adds no behaviour of its own: it only hands the activity and view to BasePresenter, typed by the
 * empty contract.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;

public class NormalActivityPresenter extends BasePresenter<NormalActivityContract.NormalView> implements NormalActivityContract.NormalPresenterContract {

    public NormalActivityPresenter(Activity activity, NormalActivityContract.NormalView view) {
        super(activity, view);
    }

}
