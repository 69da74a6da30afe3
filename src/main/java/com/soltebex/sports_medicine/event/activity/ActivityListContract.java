/*
 * Pairs a view interface and a presenter interface for the activity list; neither adds methods to
 * the base MVP types.
 */
package com.soltebex.sports_medicine.event.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;

public class ActivityListContract {
    public interface View2 extends MvpView {
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }
}
