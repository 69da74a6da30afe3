/*
 * Declares the MVP pair for the extra-service video page: the presenter side adds nothing, and the
 * view receives a loaded video detail bean through showVideoDetail.
 */
package com.soltebex.sports_medicine.health.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.health.model.ExtraServiceVideoDetailBean;

public class ExtraVideoContract {

    public interface ExtraVideoPresenterContract extends Presenter {

    }

    public interface ExtraVideoView extends MvpView {
        void showVideoDetail(ExtraServiceVideoDetailBean videoDetailBean);
    }
}
