/*
 * Gets a single location fix through the AMap client for any caller. It first requests the
 * location permissions through EasyPermissions if they are missing. One shared instance keeps the
 * latest Activity and the latest callback. The permission results must be fed back through
 * onRequestPermissionsResult. A grant then starts locating, and a denial calls onLocationFailed.
 * The first non-null fix goes to the callback, and that location client is destroyed.
 */
package com.soltebex.sports_medicine.event.view;

import android.app.Activity;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PositionService implements EasyPermissions.PermissionCallbacks {

    /**
     * volatile together with the double-checked lock below makes sure only one instance is created
     * across threads.
     */
    private static volatile PositionService instance = null;
    private String[]    permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private LocationCallback callback;
    /**
     * This is static and overwritten on every getInstance call, so permission requests and new
     * clients always use the most recently passed Activity.
     */
    private static Activity activity;

    private PositionService() {}

    public static PositionService getInstance(Activity activity) {
        PositionService.activity = activity;
        if (instance == null) {
            synchronized (PositionService.class) {
                if (instance == null) {
                    instance = new PositionService();
                }
            }
        }
        return instance;
    }

    /**
     * A newer call replaces the stored callback, so only the last caller hears about a pending
     * permission result. A null callback shows a toast and starts nothing.
     */
    public void getLngAndLat(LocationCallback callback) {
        if (callback != null) {
            this.callback = callback;
            if (EasyPermissions.hasPermissions(activity, permissions)) {
                startLocation(this.callback);
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(activity, "定位权限申请", 0, permissions);
            }
        } else {
            ToastUtils.show("请确保开启定位权限");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // This matches the request code 0 used when asking, so grants for other requests do not
        // start locating.
        if (requestCode == 0 && callback != null) {
            startLocation(callback);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Unlike the grant path, this does not check the request code.
        if (callback != null) {
            callback.onLocationFailed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this service.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Each call builds its own client, and that client is captured by the listener so it can be
     * destroyed after its result.
     */
    private void startLocation(LocationCallback locationCallback) {
        AMapLocationClient locationClient = new AMapLocationClient(activity);
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位监听
        locationClient.setLocationListener(
                aMapLocation -> onLocationResult(locationCallback, locationClient, aMapLocation));
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        option.setInterval(2000);
        //设置定位参数
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    /**
     * The callback receives every non-null location before the error code is checked. A failed fix
     * still goes to onLocationChanged, and the error is only logged.
     */
    private static void onLocationResult(LocationCallback locationCallback,
            AMapLocationClient locationClient, AMapLocation amapLocation) {
        if (amapLocation != null) {
            locationCallback.onLocationChanged(amapLocation);
            if (amapLocation.getErrorCode() == 0) {
                Logger.log("AmapSuccess: " + amapLocation.getLocationType() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getLatitude() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getLongitude() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getAccuracy() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getAddress() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getCountry() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getProvince() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getCity() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getDistrict() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getStreet() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getStreetNum() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getCityCode() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getAdCode() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getAoiName() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getBuildingId() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getFloor() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getGpsAccuracyStatus() + "\n");
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(amapLocation.getTime());
                Logger.log("AmapSuccess: " + df.format(date) + "\n");
            } else {
                Log.e("AmapError",
                        "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
            }
            // The client is destroyed after the first non-null result, so despite the 2000 ms
            // interval each startLocation delivers one fix. A null result leaves the client
            // running for the next interval.
            if (locationClient != null) {
                locationClient.onDestroy();
            }
        }
    }


    public interface LocationCallback {

        void onLocationFailed();

        void onLocationChanged(AMapLocation amapLocationResult);
    }
}
