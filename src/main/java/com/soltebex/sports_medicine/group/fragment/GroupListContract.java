/*
 * Declares the paged group list contract. The view adds an empty state that is told whether a
 * filter was active, and a callback naming the row that was joined.
 */
package com.soltebex.sports_medicine.group.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.group.model.Group;

public class GroupListContract {

    public interface GroupListPresenter extends IPagePresenter<Group> {

    }

    public interface GroupListView extends IPageView<Group> {

        void showEmptyView(boolean filtering);

        void onJoined(int position);
    }
}
