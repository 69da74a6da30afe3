/*
 * Declares the group screen's view contract, which can show an error message, and an empty
 * presenter contract.
 */
package com.soltebex.sports_medicine.group.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class GroupContract {
    public interface GroupView extends MvpView {
        void showError(String errorMsg);
    }

    public interface GroupPresenterContract extends Presenter {}

}
