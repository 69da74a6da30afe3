/*
 * Declares empty view and presenter interfaces for the expert list screen, adding nothing to the
 * base MVP types.
 */
package com.soltebex.sports_medicine.experts.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;

public class ExpertListContract {
    public interface View2 extends MvpView {
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }
}
