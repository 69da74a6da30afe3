/*
 * Groups the view and presenter interfaces shared by the event screens: a view that can show a
 * message, and an empty presenter type.
 */
package com.soltebex.sports_medicine.event.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

/**
 * 赛事 contracts
 */
public class EventContracts {

    public interface ErrorView extends MvpView {

        void showError(String errorMsg);
    }

    public interface EventPresenter extends Presenter {
    }
}
