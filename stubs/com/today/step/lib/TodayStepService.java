// Stands in for TodayStepCounter's com.today.step.lib.TodayStepService (not served). The counting
// is the device's step counter sensor: the service adds each rise of the counter to the day's
// steps, keeps the days in its preferences and answers queries through its binder.
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {
    private SharedPreferences days;
    private SensorManager sensorManager;
    /** The counter at the last event; -1 until the first event after start. */
    private long lastCounter = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        days = getSharedPreferences("today_step", Context.MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    /** The counter counts since boot; a counter lower than the last one (a reboot) starts anew. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        long counter = (long) event.values[0];
        if (lastCounter >= 0 && counter > lastCounter) {
            String today = format(new Date());
            days.edit().putLong(today, days.getLong(today, 0) + counter - lastCounter).apply();
        }
        lastCounter = counter;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ISportStepInterface.Stub() {
            @Override
            public int getCurrentTimeSportStep() {
                return (int) days.getLong(format(new Date()), 0);
            }

            @Override
            public List<TodayStepData> getTodaySportStepArrayByStartDateAndDays(String startDate, int count) {
                List<TodayStepData> list = new ArrayList<>();
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(startDate));
                } catch (ParseException e) {
                    return list;
                }
                for (int i = 0; i < count; i++) {
                    String day = format(calendar.getTime());
                    if (days.contains(day)) {
                        list.add(new TodayStepData(day, days.getLong(day, 0)));
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                return list;
            }
        };
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
