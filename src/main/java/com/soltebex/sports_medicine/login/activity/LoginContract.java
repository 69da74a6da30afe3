/*
 * Pairs LoginActivity and LoginPresenter through two interfaces that add nothing to MvpView and
 * Presenter.
 */
package com.soltebex.sports_medicine.login.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class LoginContract {
    public interface LoginView extends MvpView {

    }

    public interface LoginPresenterApi extends Presenter {

    }
}
