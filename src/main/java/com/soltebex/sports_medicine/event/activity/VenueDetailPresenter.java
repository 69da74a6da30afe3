/*
 * Shows one venue's details and offers dialing its phone and navigating to it. readIntent has to
 * run before loadVenue so that the venue id is set. loadVenue fetches the venue, stores its phone
 * for dialPhone and passes the venue to the view, or passes the error detail to the view on
 * failure. navigateToVenue takes a venue from the caller and gives its coordinates to
 * MapNavigator.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.soltebex.sports_medicine.api.request.EventApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.event.model.Venues;
import com.soltebex.sports_medicine.event.view.Coordinate;
import com.soltebex.sports_medicine.event.view.MapNavigator;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

public class VenueDetailPresenter extends BasePresenter<VenuesContracts.VenuesView>
        implements VenuesContracts.VenuesPresenterContract {
    /**
     * Set only by a successful loadVenue response, and read by dialPhone.
     */
    private String phone;
    /**
     * 0 until readIntent runs, and also 0 when the "key_1" extra is missing.
     */
    private int venueId;

    public VenueDetailPresenter(Activity activity, VenuesContracts.VenuesView view) {
        super(activity, view);
    }

    public void readIntent(Intent intent) {
        venueId = intent.getIntExtra("key_1", 0);
    }

    public void loadVenue() {
        // The id is sent as its decimal string, e.g. 42 is sent as "42".
        addTxCall(EventApi.loadVenue(String.valueOf(venueId), new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleVenue((HttpResult<Venues>) data);
            }

            public void handleVenue(HttpResult<Venues> result) {
                Venues venues = result.getData();
                phone = venues.getPhone();
                mView.showVenue(venues);
            }

            @Override
            public void onError(TxException e) {
                mView.showError(e.getDetailMessage());
            }
        }));
    }

    public void dialPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        mActivity.startActivity(intent);
    }

    public void navigateToVenue(Venues venues) {
        // Copies the venue's latitude and longitude into a new Coordinate for MapNavigator.show.
        Coordinate coordinate = new Coordinate();
        coordinate.setLatitude(venues.getLatitude());
        coordinate.setLongitude(venues.getLongitude());
        MapNavigator.show(mActivity, coordinate);
    }
}
