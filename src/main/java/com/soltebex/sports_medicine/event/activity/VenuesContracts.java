/*
 * Declares the venue detail contract: the view shows a loaded venue or an error string, and the
 * presenter interface adds nothing to Presenter.
 */
package com.soltebex.sports_medicine.event.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.event.model.Venues;

public class VenuesContracts {

    public interface VenuesView extends MvpView {
        void showVenue(Venues venues);

        void showError(String error);
    }

    public interface VenuesPresenterContract extends Presenter {
    }
}
