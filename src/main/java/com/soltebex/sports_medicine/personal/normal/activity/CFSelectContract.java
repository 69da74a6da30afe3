/*
 * Contract for a selection screen whose presenter opens a week picker and whose view shows a list
 * of text items.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;

import java.util.List;

public class CFSelectContract {

    public interface View2 extends MvpView {
        void showItems(List<String> items);
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
        void showWeekPicker();
    }
}
