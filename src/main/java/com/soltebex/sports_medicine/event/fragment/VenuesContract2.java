/*
 * Declares the presenter and view contracts for the paged venue list, each only fixing the generic
 * paging interfaces to Venues.
 */
package com.soltebex.sports_medicine.event.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.event.model.Venues;

public class VenuesContract2 {

    public interface Presenter extends IPagePresenter<Venues> {

    }

    public interface View2 extends IPageView<Venues> {

    }


}
