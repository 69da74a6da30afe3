/*
 * Groups the splash screen's view and presenter interfaces, neither of which adds members to
 * MvpView or Presenter.
 */
package com.soltebex.sports_medicine.startup;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class StartupContract {
    public interface SplashView extends MvpView {
    }

    public interface SplashPresenterContract extends Presenter {
    }
}
