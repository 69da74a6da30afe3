/*
 * Declares the empty base presenter and view interfaces that the registration presenters and
 * contracts extend.
 */
package com.soltebex.sports_medicine.registery.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

/**
 * 注册
 */

public class BaseRegisterContract<T> {

    public interface BasePresenter extends Presenter {

    }

    public interface BaseView extends MvpView {

    }
}
