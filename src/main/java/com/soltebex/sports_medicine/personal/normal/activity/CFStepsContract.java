/*
 * Declares a view that shows five steps, each with a done flag, with extra data for steps three
 * and five, plus a status result; the presenter interface adds no methods.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class CFStepsContract {

    public interface CFStepsView extends MvpView{
        void showStep1(boolean done);
        void showStep2(boolean done);
        void showStep3(boolean done, String url, int hasWaitRecord,String tip);
        void showStep4(boolean done);
        void showStep5(boolean done,String content);

        void showResult(int status, String msg);
    }

    public interface CFStepsPresenterContract extends Presenter{

    }
}
