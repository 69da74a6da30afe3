/*
 * Declares the view and presenter interfaces for the add-group screen; both currently add no
 * methods.
 */
package com.soltebex.sports_medicine.group.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class AddGroupContract {
    public interface AddGroupView extends MvpView {}

    public interface AddGroupPresenterContract extends Presenter {}

}
