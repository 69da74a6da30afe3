/*
 * Groups the view and presenter interfaces for ordinary registration; neither adds anything to the
 * base contract it extends.
 */
package com.soltebex.sports_medicine.registery.activity;

public class RegisterContract {

    public interface RegisterView extends BaseRegisterContract.BaseView {

    }

    public interface RegisterPresenterContract extends BaseRegisterContract.BasePresenter {

    }
}
