/*
 * Declares a paged member-list view and presenter for group members, on top of the shared paging
 * interfaces.
 */
package com.soltebex.sports_medicine.event.activity;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.group.model.GroupMember;

public class GroupMemberContract {
    public interface View2 extends IPageView<GroupMember> {
        /**
         * Called with the adapter position of an entry to drop after it has been handled.
         */
        void removeItem(int pos);
    }

    public interface Presenter extends IPagePresenter<GroupMember> {
    }
}
