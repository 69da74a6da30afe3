/*
 * Declares empty view and presenter interfaces that add nothing to the MVP base types they extend.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class NormalActivityContract {
    public interface NormalView extends MvpView {

    }

    public interface NormalPresenterContract extends Presenter {

    }
}
