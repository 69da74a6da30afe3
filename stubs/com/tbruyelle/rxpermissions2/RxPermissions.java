// Stands in for RxPermissions' com.tbruyelle.rxpermissions2.RxPermissions (not served). It does
// not ask the system: a request reports every permission granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        Log.i("RxPermissions", activity.getClass().getSimpleName() + " requests " + Arrays.toString(permissions) + ": granted");
        return Observable.just(true);
    }
}
