/*
 * Declares a view that takes tab titles and their fragments, and an empty presenter interface, for
 * a circle's activity tabs.
 */
package com.soltebex.sports_medicine.event.activity;

import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;

import java.util.List;

/**
 * @class MyCircleTabContract
 * @description 活动tab
 */
public class MyCircleTabContract {
    public interface View2 extends MvpView {
        void showTabs(String[] titles, List<Fragment> fragments);
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }
}
