/*
 * Pairs the ranking presenter and view interfaces: the presenter adds nothing to Presenter, and
 * the view receives either tab titles with their pages or an error message.
 */
package com.soltebex.sports_medicine.sports.activity;

import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

import java.util.List;

public class RankingContract {

    public interface RankingPresenterContract extends Presenter {

    }

    public interface RankingView extends MvpView {
        /**
         * titles and fragments are index-aligned: titles[i] labels fragments.get(i).
         */
        void showRankingTabs(String[] titles, List<Fragment> fragments);

        void showError(String message);
    }
}
