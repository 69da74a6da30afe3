/*
 * Declares the venue tab contract: the view receives parallel arrays of tab titles and fragments,
 * and the presenter interface adds nothing to Presenter.
 */
package com.soltebex.sports_medicine.event.activity;

import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

import java.util.List;

public class VenuesTabContracts {

    public interface VenuesTabView extends MvpView {
        void showTabs(String[] titles, List<Fragment> fragments);
    }

    public interface VenuesTabPresenterContract extends Presenter {
    }
}
