/*
 * A presenter with no behaviour of its own. It passes the activity and view to BasePresenter and
 * adds nothing, for screens built on SimpleContract.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;

public class SimplePresenter extends BasePresenter<SimpleContract.SimpleView>
        implements SimpleContract.SimplePresenterContract{

    public SimplePresenter(Activity activity, SimpleContract.SimpleView mvpView) {
        super(activity, mvpView);
    }
}
