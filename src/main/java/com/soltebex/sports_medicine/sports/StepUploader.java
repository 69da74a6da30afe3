/*
 * Keeps a step-counting service started and bound, polls its current count every half second
 * through a Handler, and posts each reading as a StepEvent. bindStepService starts the chain. The
 * connection callback stores the service interface, makes the first refreshStepCount call and
 * starts a background thread that sums recent daily totals and sends them. refreshStepCount
 * reschedules itself through StepHandler, so polling continues until stop empties the message
 * queue. The main thread and the upload thread share the stopped flag and uploadCall, and read and
 * write them under the instance lock.
 */
package com.soltebex.sports_medicine.sports;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.soltebex.sports_medicine.api.request.StepApi;
import com.soltebex.sports_medicine.sports.event.StepEvent;
import com.soltebex.sports_medicine.sports.model.Step;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils.util.JsonUtils;
import com.today.step.lib.TodayStepData;
import com.today.step.lib.TodayStepService;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the step service in bindStepService, then polls it every delayMillis to post the
 * live count through EventBus. Once connected it uploads the last month's positive daily totals
 * once.
 */
public class StepUploader {
    /**
     * Poll interval in milliseconds: 500 gives two StepEvent posts per second while bound.
     */
    private final long delayMillis = 500;
    private int stepCount;
    /**
     * Assigned on connection; StepHandler reads it for each poll, so polling begins only after it
     * is set.
     */
    protected ISportStepInterface service;
    private StepHandler handler;
    private Activity activity;
    private CallWrapper uploadCall;
    /**
     * Guarded by the instance lock; once stop sets it, an upload thread still running returns
     * before sending.
     */
    private boolean stopped;
    private Intent serviceIntent;
    /**
     * Kept so stop can unbind the same connection object that was bound.
     */
    private ServiceConnection connection;

    private StepUploader(Activity activity) {
        this.activity = activity;
    }

    public static StepUploader create(Activity activity) {
        return new StepUploader(activity);
    }

    /**
     * 计步传感器初始化
     */
    public void bindStepService() {
        // For a missing or destroyed activity nothing starts, and handler stays null, so stop
        // skips the unbind.
        if (activity == null || activity.isDestroyed()) return;
        synchronized (this) {
            // Reset so that binding again after stop can upload again.
            stopped = false;
        }
        // Created on the calling thread, so poll messages are handled on that thread's Looper.
        handler = new StepHandler(this);
        TodayStepManager.init(activity.getApplication());
        serviceIntent = new Intent(activity, TodayStepService.class);
        // Starting the service before binding keeps it running independently of the binding, until
        // stop calls stopService.
        activity.startService(serviceIntent);
        activity.bindService(serviceIntent, connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                StepUploader.this.service = ISportStepInterface.Stub.asInterface(service);
                StepUploader.this.refreshStepCount(StepUploader.this.service);
                // Run off the callback thread because the upload waits on a remote service call
                // and builds the payload.
                uploadStepsAsync(StepUploader.this.service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
    }


    private void uploadStepsAsync(ISportStepInterface service) {
        new Thread(() -> uploadDailySteps(service)).start();
    }

    private void uploadDailySteps(ISportStepInterface service) {
        try {
            // Requests 40 days starting one month before now, a span that reaches past today.
            Calendar calendar = Calendar.getInstance();
            //只传递前一个月至今的步数
            List<TodayStepData> todayStepDataList =
                    service.getTodaySportStepArrayByStartDateAndDays(DateUtils.addAndFormat(calendar, Calendar.MONTH, -1), 40);
            Map<String, Long> dailySteps = new HashMap<>(todayStepDataList.size());
            // Several records can share a date: positive counts are summed, so 100 and 250 on one
            // date give 350, and zero or negative records are dropped.
            for (TodayStepData todayStepData : todayStepDataList) {
                long step = todayStepData.getStep();
                String date = todayStepData.getToday();
                if (step > 0) {
                    if (dailySteps.containsKey(date)) {
                        step += dailySteps.get(date);
                    }
                    dailySteps.put(date, step);
                }
            }
            if (dailySteps.isEmpty()) return;
            List<Step> steps = new ArrayList<>();
            // HashMap order is unspecified, so the uploaded list is not sorted by date.
            for (String day : dailySteps.keySet()) {
                steps.add(new Step(day + "", dailySteps.get(day) + ""));
            }
            uploadSteps(JsonUtils.toJson(steps));
            Logger.log("11111--"+JsonUtils.toJson(steps));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新计步传感器
     *
     * @param service 计步传感器服务
     */
    public void refreshStepCount(ISportStepInterface service) {
        try {
            stepCount = service.getCurrentTimeSportStep();
            EventBus.getDefault().post(new StepEvent(stepCount));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The next poll is scheduled even after a RemoteException, so a failing read retries every
        // delayMillis until stop.
        handler.sendEmptyMessageDelayed(0, delayMillis);
    }

    /**
     * Synchronized with stop, so the stopped check and the new uploadCall cannot interleave with
     * cancellation.
     */
    private synchronized void uploadSteps(String steps) {
        // Cancels any earlier request first, so at most one upload is outstanding.
        cancelUpload();
        if (stopped) return;
        // Nothing is sent without a logged-in session.
        if (!SessionManager.getInstance().isLoggedIn()) return;
        uploadCall = StepApi.syncSteps(steps, new HttpCallback() {

            @Override
            public void onSuccess(Object result) {
                handleUploadResult((HttpResult) result);
            }

            public void handleUploadResult(HttpResult httpResult) {

            }

            @Override
            public void onError(TxException e) {

            }
        });
    }

    /**
     * uploadCall is left set, so a later call cancels the same request again.
     */
    public synchronized void cancelUpload() {
        if (uploadCall != null) {
            uploadCall.cancel();
        }
    }

    /**
     * Order matters: stopped is set first so an upload thread gives up, then queued polls are
     * removed so refreshStepCount stops, then the service is unbound and stopped.
     */
    public void stop() {
        synchronized (this) {
            stopped = true;
            cancelUpload();
        }
        // handler is non-null only after bindStepService has bound the connection.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            activity.unbindService(connection);
        }
        activity.stopService(serviceIntent);
    }

    /**
     * Holds the uploader weakly so delayed messages do not keep it reachable; once it is
     * collected, the poll loop ends.
     */
    private static class StepHandler extends Handler {
        private final WeakReference<StepUploader> activityRef;

        public StepHandler(StepUploader activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // refreshStepCount sends only what 0.
            if (msg.what == 0) {
                StepUploader uploader = activityRef.get();
                if (uploader != null) {
                    uploader.refreshStepCount(uploader.service);
                }
            }
        }
    }
}
