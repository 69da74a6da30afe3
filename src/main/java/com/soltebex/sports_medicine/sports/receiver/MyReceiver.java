/*
 * Opens SportsActivity on any received broadcast, unless the application reports it already
 * showing. The application context must be MyApp, or the cast fails.
 */
package com.soltebex.sports_medicine.sports.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltebex.sports_medicine.MyApp;
import com.soltebex.sports_medicine.sports.activity.SportsActivity;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MyApp app = (MyApp) context.getApplicationContext();
        if (!app.isSportsActivityShowing()) {
            Intent intent1 = new Intent(context, SportsActivity.class);
            // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP removes
            // activities above an existing SportsActivity.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent1);
        }
    }
}
