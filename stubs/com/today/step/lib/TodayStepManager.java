// Stands in for TodayStepCounter's com.today.step.lib.TodayStepManager (not served).
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

public class TodayStepManager {

    /** Starts the step service, which counts from then on. */
    public static void init(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
