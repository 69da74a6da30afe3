/*
 * Declares an empty presenter and view pair for screens that need only the base MVP behaviour,
 * which is what SimplePresenter provides.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class SimpleContract {
    public interface SimplePresenterContract extends Presenter {
    }

    public interface SimpleView extends MvpView {

    }
}
