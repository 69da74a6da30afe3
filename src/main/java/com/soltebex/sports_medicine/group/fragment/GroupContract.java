/*
 * Defines the callbacks GroupListPresenter uses to push the recommended groups, the category tabs,
 * load completion and join results to its view.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.model.Group;

import java.util.List;

public class GroupContract {

    public interface GroupView extends MvpView {
        void showGroups(List<Group> groups);

        /**
         * Titles and fragments are index-aligned: titles[i] labels fragments.get(i).
         */
        void showCategories(String[] titles, List<Fragment> fragments);

        /**
         * Called once after both the groups request and the categories request have finished,
         * whether each succeeded or failed.
         */
        void onLoadFinished();

        /**
         * Receives the adapter position of the group that was joined.
         */
        void onJoined(int position);
    }

    public interface GroupPresenter extends Presenter {

    }
}
