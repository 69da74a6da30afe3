/*
 * Holds the expert and schedule handed to the schedule screen in its launching Intent.
 * readIntentExtras fills both fields, and the getters return null until it has run.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.content.Intent;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.personal.expert.model.ScheduleBean;

public class ExpertSchedulePresenter extends BasePresenter<ExpertScheduleContract.ExpertScheduleView>
        implements ExpertScheduleContract.ExpertSchedulePresenterContract {

    private Expert expert;
    private ScheduleBean schedule;
    public Expert getExpert() {
        return expert;
    }

    public ScheduleBean getSchedule() {
        return schedule;
    }

    public ExpertSchedulePresenter(Activity activity, ExpertScheduleContract.ExpertScheduleView mvpView) {
        super(activity, mvpView);
    }

    /**
     * Reads the extras stored under "key_1" and "key_2". A missing extra leaves the matching field
     * null, and a "key_2" value that is not a ScheduleBean throws ClassCastException at the cast.
     */
    public void readIntentExtras(Intent intent){
        expert = intent.getParcelableExtra("key_1");
        schedule = (ScheduleBean) intent.getSerializableExtra("key_2");
    }
}
