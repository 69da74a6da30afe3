// Stands in for Tencent XG push's com.tencent.android.tpush.XGPushManager (not served). No push
// service is reached from here: a registration is reported in the log and answered as failed.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushManager {

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        Log.i("XGPush", "registerPush for account " + account + ": no push service");
        if (callback != null) {
            callback.onFail(account, -1, "no push service");
        }
    }
}
