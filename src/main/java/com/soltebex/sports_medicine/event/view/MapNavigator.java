/*
 * Shows a half-dimmed popup of map-app buttons for one destination. When the popup's view is
 * created, initPopupViews checks the installed map apps, reveals one button and shows an install
 * hint if that app is absent. Each button dismisses the popup, then launches an ACTION_VIEW intent
 * with the coordinate in that app's URI scheme. The context must be an Activity.
 */
package com.soltebex.sports_medicine.event.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.event.util.ApkInfoUtils;
import com.soltebex.txutils.util.JsonUtils;

import java.util.List;

public class MapNavigator {


    /**
     * The context is cast to Activity for the popup builder. The click lambdas capture context and
     * coordinate, so any later tap uses them.
     */
    public static void show(Context context, Coordinate coordinate) {
        MapCommonPopupWindow.Builder mapcommonbulider = new MapCommonPopupWindow.Builder(
                (Activity) context)
                .setContentView(R.layout.map_toast)
                .setOnViewCreatedListener((v, builder) -> MapNavigator.initPopupViews(context, v, builder))
                .useDefaultStyle()
                .setBackgroundAlpha(0.5f)
                .setOnClickListener(R.id.map_toast_cancelbt, (v, builder) -> onCancelClicked(v, builder))
                .setOnClickListener(R.id.map_toast_gaodebt, (v, builder) -> onGaodeMapClicked(context, coordinate, v, builder))
                .setOnClickListener(R.id.map_toast_baidubt, (v, builder) -> onBaiduMapClicked(context, coordinate, v, builder))
                .setOnClickListener(R.id.map_toast_tencentbt, (v, builder) -> onTencentMapClicked(context, coordinate, v, builder))
                .create();
        new MapCommonPopupWindow(mapcommonbulider).show();
    }

    private static void initPopupViews(Context context, View v, MapCommonPopupWindow.Builder b) {
        MapAppChecker mapapplist = new MapAppChecker();
        List<String> list = mapapplist.getInstalledMapApps(context);
        View gaodeMap = v.findViewById(R.id.map_toast_gaodebt);
        View baiduMap = v.findViewById(R.id.map_toast_baidubt);
        View tencentMap = v.findViewById(R.id.map_toast_tencentbt);
        View installhint = v.findViewById(R.id.map_toast_hinttv);

        //初始化弹窗
        //"com.autonavi.minimap"(高德LBS)，
        // "com.baidu.BaiduMap"(百度地圖)，
        // "com.tencent.map"(腾讯地图)
        for (int index = 0; index < list.size(); index++) {
            // Each matching step uses a substring test on the package name, while the hint check
            // below needs an exact entry in the list.
            if (list.get(index).contains("com.autonavi.minimap")) {
            } else if (list.get(index).contains("com.baidu.BaiduMap")) {
                // Only this match changes a button's visibility. The other two buttons keep
                // whatever visibility the layout gives them.
                baiduMap.setVisibility(View.VISIBLE);
            } else if (list.get(index).contains("com.tencent.map")) {
            }
        }

        // When that exact package is missing, the hint becomes visible and tapping it starts the
        // market install.
        if (!list.contains("com.baidu.BaiduMap")) {
            installhint.setVisibility(View.VISIBLE);
            installhint.setOnClickListener(view -> installBaiduMap(context, view));
            Log.e("本地应用市场列表", JsonUtils.toJson(ApkInfoUtils.getMarketPackages(context)));
        }
    }


    /**
     * Takes the first entry from the market package list, so at least one app market must be
     * installed.
     */
    private static void installBaiduMap(Context context, View view) {
        ApkInfoUtils.installFromMarket(context, "com.baidu.BaiduMap",
                (String) ApkInfoUtils.getMarketPackages(context).get(0));
    }

    /**
     * Every click handler dismisses the popup through the builder before acting.
     */
    private static void onCancelClicked(View v, MapCommonPopupWindow.Builder b) {
        //取消点击事件
        b.getPopupWindow().dismiss();
    }

    private static void onGaodeMapClicked(Context context, Coordinate coordinate, View v, MapCommonPopupWindow.Builder b) {
        //高德地图
        //点击回调函数
        b.getPopupWindow().dismiss();
        openGaodeMap(context, coordinate);
    }

    private static void onBaiduMapClicked(Context context, Coordinate coordinate, View v, MapCommonPopupWindow.Builder b) {
        //百度地图点击回调事件
        b.getPopupWindow().dismiss();
        openBaiduMap(context, coordinate);
    }

    private static void onTencentMapClicked(Context context, Coordinate coordinate, View v, MapCommonPopupWindow.Builder b) {
        //腾讯地图点击事件
        b.getPopupWindow().dismiss();
        openTencentMap(context, coordinate);
    }

    /**
     * The location parameter puts latitude first, then longitude.
     */
    private static void openBaiduMap(Context context, Coordinate coordinate) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/geocoder?location="
                        + coordinate.getLatitude() + ","
                        + coordinate.getLongitude()));
        // startActivity throws ActivityNotFoundException if no installed app handles the scheme.
        // The same holds for the other two launch methods.
        context.startActivity(intent);
    }


    /**
     * The start coordinates are left empty, and the destination latitude and longitude go into
     * dlat and dlon.
     */
    private static void openGaodeMap(Context context, Coordinate coordinate) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("androidamap://route?" +
                        "sourceApplication=appName" +
                        "&slat=&slon=" +
                        "&sname=我的位置" +
                        "&dlat=" + coordinate.getLatitude() +
                        "&dlon=" + coordinate.getLongitude() +
                        "&dname=目的地&dev=0&t=2"));
        context.startActivity(intent);
    }

    /**
     * tocoord takes latitude then longitude, comma-separated, and the start fields are empty.
     */
    private static void openTencentMap(Context context, Coordinate coordinate) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("qqmap://map/routeplan?" +
                        "type=drive&from=&" +
                        "fromcoord=&to=目的地&" +
                        "tocoord=" + coordinate.getLatitude() +
                        "," + coordinate.getLongitude() +
                        "&policy=0&referer=appName"));
        context.startActivity(intent);
    }

}
