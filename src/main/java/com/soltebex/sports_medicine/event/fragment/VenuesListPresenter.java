/*
 * Loads paged venue lists and opens a venue's detail screen on tap. Each page request first asks
 * PositionService for a location fix. The request is sent once that fix arrives, with longitude
 * and latitude added, or without them when location fails. If neither callback fires, no request
 * for that page is sent.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.EventApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.event.activity.VenuesDetailActivity;
import com.soltebex.sports_medicine.event.model.Venues;
import com.soltebex.sports_medicine.event.view.PositionService;
import com.soltebex.txutils.db.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class VenuesListPresenter extends PagePresenter<Venues,VenuesContract2.View2> implements VenuesContract2.Presenter {

    private int groupId;

    public VenuesListPresenter(Activity activity, VenuesContract2.View2 view) {
        super(activity, view);
    }

    @Override
    public void initArguments(Bundle args) {
        // A missing key gives 0 here, and the request still sends groupId 0.
        groupId = args.getInt("key_1");
    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        Venues item = (Venues) adapter.getItem(position);
        if (view.getId() == R.id.ctl_parent) {
            VenuesDetailActivity.start(mActivity, item.getId());
        }
    }



    @Override
    public void requestList() {
        // The map is captured by the anonymous callback below, so coordinates are put into the
        // same map that already holds groupId and pageNum.
        Map map = new HashMap();
        map.put("groupId", groupId);
        map.put("pageNum", pageNum);

            PositionService.getInstance(mActivity).getLngAndLat(new PositionService.LocationCallback() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    Logger.log("AmapSuccess: " + amapLocation.getLatitude() + "\n");
                    Logger.log("AmapSuccess: " + amapLocation.getLongitude() + "\n");
                    // Coordinates are sent as strings. PositionService passes on every non-null
                    // result, even one with a non-zero error code, so this branch also runs for a
                    // failed fix.
                    map.put("longitude", String.valueOf(amapLocation.getLongitude()));
                    map.put("latitude", String.valueOf(amapLocation.getLatitude()));
                    addTxCall(EventApi.loadVenuesPage(map, getCallback()));
                }

                @Override
                public void onLocationFailed() {
                    // On denied permission the page is still requested, only without longitude and
                    // latitude.
                    addTxCall(EventApi.loadVenuesPage(map, getCallback()));
                }
            });

    }
}
