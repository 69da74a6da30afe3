/*
 * Declares a view that receives tab titles with one fragment per title, in matching order, and a
 * presenter interface with no methods.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

import java.util.List;

public class TabsContract {

    public interface TabsView extends MvpView {
        void showTabs(String[] titles, List<Fragment> fragments);
    }

    public interface TabsPresenterContract extends Presenter {

    }
}
