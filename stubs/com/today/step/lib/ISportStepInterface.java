// Stands in for TodayStepCounter's binder interface com.today.step.lib.ISportStepInterface (not
// served). The step service runs in the app's own process, so its binder is handed over as is.
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ISportStepInterface extends IInterface {

    int getCurrentTimeSportStep() throws RemoteException;

    /** The days from startDate (yyyy-MM-dd) on, at most days of them, that have steps. */
    List<TodayStepData> getTodaySportStepArrayByStartDateAndDays(String startDate, int days) throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {
        private static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISportStepInterface asInterface(IBinder binder) {
            return binder == null ? null : (ISportStepInterface) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
