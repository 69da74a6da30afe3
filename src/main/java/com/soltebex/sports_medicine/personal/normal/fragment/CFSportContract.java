/*
 * Declares the view and presenter contract for a sport option screen: the presenter supplies
 * option, minute and day lists and handles picks, and the view is told when options are loaded and
 * which selection or item list to show.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import java.util.List;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class CFSportContract {
    public interface CFSportView extends MvpView {
        void onOptionsLoaded();

        void showSelection(int option, String selectItem, int index, int weekIndex);

        void showItemList(int type, List<String> selectedIndice, int itemIndex, int weekIndex);
    }

    public interface CFSportPresenter extends Presenter {
        List<String> getOptions();

        List<String> getMinutes();

        List<String> getDays();

        void loadOptions();

        void pickOption(int type, int pos);
    }
}
