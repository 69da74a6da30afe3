/*
 * Binds the expert detail view to an activity through BasePresenter and adds no behaviour beyond
 * the constructor.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.app.Activity;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;

public class ExpertDetailPresenter extends BasePresenter<ExpertDetailContract.View2> implements ExpertDetailContract.Presenter {

    public ExpertDetailPresenter(Activity activity, ExpertDetailContract.View2 view) {
        super(activity, view);
    }


}
