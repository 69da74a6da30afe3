/*
 * Declares the view and presenter contract for the expert screens; the view receives one result
 * string.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;

public class ExpertContract {
    public interface View2 extends MvpView {
        void showResult(String result);
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {

    }
}
