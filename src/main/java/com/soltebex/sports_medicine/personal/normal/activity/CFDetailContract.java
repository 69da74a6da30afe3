package com.soltebex.sports_medicine.personal.normal.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class CFDetailContract {
    /**
     * showContent and showPushScore receive fields of the CF detail response. showResult receives
     * the status and message of the CF state response, or of a failed detail request.
     */
    public interface CFDetailView extends MvpView {

        void showContent(String content);
        void showPushScore(String score);
        void showResult(int status, String msg);

    }

    public interface CFDetailPresenterContract extends Presenter {

    }
}
