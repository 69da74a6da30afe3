/*
 * Declares the view and presenter interfaces for showing one expert; the view receives a single
 * Expert once it loads.
 */
package com.soltebex.sports_medicine.experts.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.experts.model.Expert;

public class ExpertContract2 {
    public interface View2 extends MvpView {
        void showExpert(Expert experts);
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }
}
