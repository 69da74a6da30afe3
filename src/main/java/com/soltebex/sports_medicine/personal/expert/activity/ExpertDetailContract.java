/*
 * Pairs the presenter and view interfaces for the expert detail screen; the view only has to
 * accept tab titles together with their fragments.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;

import java.util.List;

public class ExpertDetailContract {
    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }

    public interface View2 extends MvpView {
        void setupTabs(String[] titles, List<Fragment> fragments);
    }
}
