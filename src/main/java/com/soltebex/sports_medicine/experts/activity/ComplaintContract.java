/*
 * Declares the complaint screen's view, which receives the server status of a submitted complaint,
 * and its presenter.
 */
package com.soltebex.sports_medicine.experts.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;

public class ComplaintContract {
    public interface View2 extends MvpView {
        void showSubmitResult(int status);
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }
}
