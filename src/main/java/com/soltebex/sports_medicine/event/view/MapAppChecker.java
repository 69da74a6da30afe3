/*
 * Reports which of a fixed list of three map-app package names are installed on the device.
 * getInstalledMapApps walks that list in order and keeps each name that isPackageInstalled finds
 * among the package manager's installed packages.
 */
package com.soltebex.sports_medicine.event.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class MapAppChecker {

    public List<String> getMapPackages() {
        List<String> list = new ArrayList<>();

        list.add("com.baidu.BaiduMap");
        list.add("com.autonavi.minimap");
        list
                .add("com.tencent.map");

        return list;
    }

    /**
     * The result keeps the order of getMapPackages and can be empty. Each check fetches the full
     * installed-package list again, so three names mean three package manager queries.
     */
    public List<String> getInstalledMapApps(Context context) {

        List<String> mapPackages = getMapPackages();
        List<String> installedNames = new ArrayList<>();
        for (int i = 0; i < mapPackages.size(); i++) {
            if (isPackageInstalled(context, mapPackages.get(i))) {
                installedNames.add(mapPackages.get(i));
            }
        }
        return installedNames;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        // A null list from the package manager leaves packageNames empty, so the answer is then
        // false.
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);
    }
}
