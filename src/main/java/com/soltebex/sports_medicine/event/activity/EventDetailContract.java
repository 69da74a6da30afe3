/*
 * Declares what the event detail screen can show: the event, errors, sign-up outcomes, two stages
 * of comment paging and a countdown string.
 */
package com.soltebex.sports_medicine.event.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.event.model.Event;
import com.soltebex.sports_medicine.event.model.MyActivityComment;

import java.util.List;

/**
 * @class EventDetailContract
 * @description 动态详情
 */
public class EventDetailContract {
    public interface View2 extends MvpView {
        void showEvent(Event event);

        void showError(String txException);

        /**
         * Receives a list whose first entry is the event that was just joined.
         */
        void showSignUpResult(List<Event> eventList);

        void showComments(List<MyActivityComment> comments);

        void showCountdown(String countdown);

        void showMoreComments(List<MyActivityComment> comments);

        /**
         * Receives the joined event followed by a second entry when sign-up does not return
         * "success".
         */
        void showEventList(List<Event> events);
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }
}
