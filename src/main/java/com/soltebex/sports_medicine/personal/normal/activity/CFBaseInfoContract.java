/*
 * Pairs a presenter type with a view type for the base info screen, where the view receives a
 * CFBaseInfosEntity through showBaseInfo to display it.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.personal.normal.model.CFBaseInfosEntity;

public class CFBaseInfoContract {

    public interface CFBaseInfoPresenterContract extends Presenter {
    }

    public interface CFBaseInfoView extends MvpView {
        void showBaseInfo(CFBaseInfosEntity baseInfoBean);
    }
}
