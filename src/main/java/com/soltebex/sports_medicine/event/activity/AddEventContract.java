package com.soltebex.sports_medicine.event.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

/**
 * Contracts for creating an event and reporting the server's status for it.
 */
public class AddEventContract {

    public interface TopicView extends MvpView {

        void onCreateEventError();

        void onCreateEventResult(int code);
    }

    public interface TopicPresenter extends Presenter {

    }
}
