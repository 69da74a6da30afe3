/*
 * Binds the expert list view to an activity through BasePresenter and adds no loading or other
 * behaviour of its own.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.support.v7.app.AppCompatActivity;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;

public class ExpertListPresenter extends BasePresenter<ExpertListContract.View2> implements ExpertListContract.Presenter {

    public ExpertListPresenter(AppCompatActivity activity, ExpertListContract.View2 view) {
        super(activity, view);
    }

}
