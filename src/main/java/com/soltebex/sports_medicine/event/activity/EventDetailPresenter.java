/*
 * Drives the event detail screen. It loads the event, then keeps a once-a-second countdown to the
 * registration deadline running on a Handler. It pages the event's comments, and it sends sign-up
 * data collected by a SignUpPopup. The event loaded by loadEventDetail is shared: the popup, the
 * sign-up request and its result all read it. Because of that, signUpEvent must only run after the
 * detail has arrived.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.request.EventApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.event.model.Event;
import com.soltebex.sports_medicine.event.model.MyActivityComment;
import com.soltebex.sports_medicine.event.view.SignUpPopup;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @class EventDetailPresenter
 * @description 动态详情
 */
public class EventDetailPresenter extends BasePresenter<EventDetailContract.View2> implements EventDetailContract.Presenter {
    protected Event event;
    protected int eventId;
    private int commentId;
    /**
     * Seconds left until registration closes; set when the detail loads and decremented by
     * CountdownTask on each tick.
     */
    private long countdownSeconds = 0;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * presenter.
     */
    private Handler handler = new Handler();

    final CountdownTask countdownTask = new CountdownTask();
    /**
     * Last comment page requested; loadFirstComments resets it to 1 and loadMoreComments
     * increments it.
     */
    private int pageNum = 1;
    private SignUpPopup signUpDialog;

    public EventDetailPresenter(Activity mActivity, EventDetailContract.View2 mView) {
        super(mActivity, mView);
        signUpDialog = new SignUpPopup(mActivity);
    }

    /**
     * Both ids default to 0; a commentId of 0 leaves it out of the detail request.
     */
    public void loadIntentExtras(Intent intent) {
        eventId = intent.getIntExtra("key_1", 0);
        commentId = intent.getIntExtra("key_2", 0);
    }

    /**
     * The popup passes the entered phone and number back through onSignUp into signUpEvent.
     */
    public void bindDialogCallback() {
        signUpDialog.show((phone, number) -> {
            onSignUp(phone, number);
        });
    }

    private void onSignUp(String phone, String number) {
        signUpEvent(phone, number);
    }

    /**
     * The comment request is started right after the detail request, without waiting for it, so
     * the two may finish in either order.
     */
    public void loadEventDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", eventId);
        if (commentId > 0) {
            params.put("commentId", commentId);
        }
        addTxCall(EventApi.submitEvent(params, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            @Override
            public void onError(TxException txException) {
                mView.showError(txException.getDetailMessage());
            }

            public void handleResult(HttpResult<Event> result) {
                event = result.getData();
                signUpDialog.setEvent(event);
                mView.showEvent(event);
                // Both times go through the same minute-precision pattern, so seconds are dropped
                // from each before the subtraction.
                long signUpEndSeconds = DateUtils.parse2(event.getRegisterEndTime(), "yyyy-MM-dd HH:mm");
                long currentSeconds = DateUtils.parse2(DateUtils.getCurrentDateTime(), "yyyy-MM-dd HH:mm");
                // The difference is divided by 1000; a difference of 5400000 gives 5400, which
                // shows as "01 时 30 分 00 秒". A deadline already past gives a negative value, and
                // the task then shows nothing.
                countdownSeconds = (signUpEndSeconds - currentSeconds) / 1000;
                handler.post(countdownTask);
            }
        }));
        // Comments are loaded here so one call fills both the detail and the first page of
        // comments.
        loadFirstComments();
    }

    /**
     * Reads event.getId(), so the event from loadEventDetail must already be set.
     */
    public void signUpEvent(String phone, String number) {
        Map<String, Object> signupParams = new HashMap<>();
        signupParams.put("activityId", event.getId());
        signupParams.put("number", number);
        signupParams.put("phone", phone);
        signupParams.put("mark", 1);
        addTxCall(EventApi.SignUpEvent(signupParams, new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            @Override
            public void onError(TxException txException) {
                mView.showError(txException.getDetailMessage());
            }

            public void handleResult(HttpResult result) {
                signUpDialog.dismiss();
                // raw: the clashing event comes back as a JSON map, not an Event
                List eventList = new ArrayList<>();
                event.setPhone(phone);
                eventList.add(0, event);
                // Any message other than "success" is treated as a clash: the returned data is
                // shown next to the joined event.
                if (!result.getMsg().equals("success")) {
                    eventList.add(result.getData());
                    mView.showEventList(eventList);
                } else {
                    // The entered number string is parsed as an int here, so a non-numeric value
                    // throws NumberFormatException.
                    event.setJoinNumber(Integer.parseInt(number));
                    mView.showSignUpResult(eventList);
                }
            }
        }));
    }

    /**
     * The page counter is reset before sending, so a later loadMoreComments asks for page 2.
     */
    public void loadFirstComments() {
        pageNum = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", eventId);
        params.put("pageNum", pageNum);
        addTxCall(EventApi.loadActivityComments(params, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            @Override
            public void onError(TxException txException) {

            }

            public void handleResult(HttpResult<RefreshBean<MyActivityComment>> result) {
                mView.showComments(result.getData().getList());
            }
        }));
    }

    /**
     * The page counter is incremented before the request, whether or not the previous page came
     * back.
     */
    public void loadMoreComments() {
        pageNum = pageNum + 1;
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", eventId);
        params.put("pageNum", pageNum);
        addTxCall(EventApi.loadActivityComments(params, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            @Override
            public void onError(TxException txException) {

            }

            public void handleResult(HttpResult<RefreshBean<MyActivityComment>> result) {
                mView.showMoreComments(result.getData().getList());
            }
        }));
    }

    /**
     * Each run shows the current value, decrements it and posts itself again one second later. The
     * chain ends after 0 is shown, or when an exception stops it before rescheduling.
     */
    public class CountdownTask implements Runnable {

        @Override
        public void run() {
            try {
                if (countdownSeconds >= 0) {
                    String formattedCountdown = formatCountdown(countdownSeconds);
                    mView.showCountdown(formattedCountdown);
                    countdownSeconds--;
                    handler.postDelayed(this, 1000);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Splits the seconds by 60 twice. For 3725, hours starts at 3725 and becomes 5, minutes
     * becomes 62 and then 2, and secs becomes 1. The format prints them in the order secs,
     * minutes, hours, giving "01 时 02 分 05 秒".
     */
    public String formatCountdown(Long seconds) {
        int hours = seconds.intValue();
        int minutes = 0;
        int secs = 0;
        if (hours >= 60) {
            minutes = hours / 60;
            hours = hours % 60;
        }
        if (minutes >= 60) {
            secs = minutes / 60;
            minutes = minutes % 60;
        }
        return String.format("%02d 时 %02d 分 %02d 秒", secs, minutes, hours);
    }

}
