// Stands in for TodayStepCounter's com.today.step.lib.TodayStepService (not served). The counting
// is the device's step counter sensor: the service adds each rise of the counter to the day's
// steps, keeps the days in its preferences and answers queries through its binder. Its notification
// shows today's steps; a tap on it is broadcast to the app as ACTION_NOTIFICATION_CLICK.
package com.today.step.lib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {
    /** Sent to the app's own package when the step notification is tapped. */
    public static final String ACTION_NOTIFICATION_CLICK = "com.today.step.lib.NOTIFICATION_CLICK";
    private static final String CHANNEL = "today_step";
    private static final int NOTIFICATION_ID = 1000;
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
        notifySteps();
    }

    /** Shows (or updates) the notification with today's steps. */
    private void notifySteps() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "计步", NotificationManager.IMPORTANCE_LOW));
        }
        Intent click = new Intent(ACTION_NOTIFICATION_CLICK).setPackage(getPackageName());
        PendingIntent tap = PendingIntent.getBroadcast(this, 0, click,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle("今日步数")
                .setContentText(days.getLong(format(new Date()), 0) + " 步")
                .setContentIntent(tap)
                .setOngoing(true)
                .build());
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    /** The counter counts since boot; a counter lower than the last one (a reboot) starts anew. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        long counter = (long) event.values[0];
        if (lastCounter >= 0 && counter > lastCounter) {
            String today = format(new Date());
            days.edit().putLong(today, days.getLong(today, 0) + counter - lastCounter).apply();
            notifySteps();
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
