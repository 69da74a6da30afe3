/*
 * Sets out what the venue home screen and its presenter share. The view can show a venue list,
 * show category titles with one fragment each, and hide its loading state. The presenter adds
 * nothing to the base Presenter.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.event.model.Venues;

import java.util.List;

public class VenuesContract {
    public interface VenuesPresenterContract extends Presenter {
    }

    public interface VenuesView extends MvpView {
        void showVenues(List<Venues> venuesList);

        void showCategories(String[] names, List<Fragment> fragments);

        void hideLoading();
    }
}
