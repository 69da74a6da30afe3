/*
 * Contract for the questionnaire screen: the view shows previously chosen answers and receives the
 * status code that a save returns.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.personal.normal.model.SelectedBean;

public class CFQuestionnaireContract {

    public interface View2 extends MvpView {
        void showSelected(SelectedBean result);
        void showError(int errorCode);
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }
}
