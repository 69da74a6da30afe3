/*
 * Declares the view and presenter for the user's own groups. The view shows created and joined
 * groups separately with their counts, shows an empty state, drops a row after a dissolve or a
 * quit, and toggles refreshing.
 */
package com.soltebex.sports_medicine.group.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.model.Group;

import java.util.List;

public class GroupListContract {

    public interface GroupListPresenter extends Presenter {
    }

    public interface GroupListView extends MvpView {
        void showCreatedGroups(int size, List<Group> createdGroups);

        void showJoinedGroups(int size, List<Group> joinedGroups);

        void showMessage(String message);

        void removeItem(int position);

        void showEmpty();

        void removeQuitItem(int position);

        void setRefreshing(boolean boo);
    }
}
