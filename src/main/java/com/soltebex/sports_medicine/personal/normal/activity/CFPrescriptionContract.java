/*
 * Contract for the prescription screen: the view gets fresh and cached base info, the stored sport
 * plan, and the status code of a save.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.personal.normal.model.CFBaseInfosEntity;
import com.soltebex.sports_medicine.personal.normal.model.CFSportWayBean;

public class CFPrescriptionContract {

    public interface View2 extends MvpView {

        void showBaseInfos(CFBaseInfosEntity result);

        void showSavedBaseInfos(CFBaseInfosEntity result);

        /**
         * Receives the status code of every save reply that reaches onSuccess, not only failures.
         */
        void showError(int errorCode);

        void showSportWay(CFSportWayBean data);

    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }
}
