/*
 * Pairs a view interface with a presenter interface that adds no methods; the view receives each
 * choice from three separate option pickers, the loaded base info entity, and the result of a
 * submit.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.personal.normal.model.CFBaseInfosEntity;

/**
 * 参数接口
 */
public class CFBaseInfoContract2 {

    public interface CFBaseInfoView extends MvpView {
        /**第一级选择*/
        void showFirstSelection(String value, int firstPosition, int secondPosition);

        /**第二级选择*/
        void showSecondSelection(String value, int firstPosition, int secondPosition);

        /**第三级选择*/
        void showThirdSelection(String value, int firstPosition, int secondPosition);

        void showBaseInfo(CFBaseInfosEntity baseInfo);

        /**
         * Receives the status field of the submit response.
         */
        void onSubmitted(int status);
    }

    public interface CFBaseInfoPresenterContract extends Presenter {
    }
}
