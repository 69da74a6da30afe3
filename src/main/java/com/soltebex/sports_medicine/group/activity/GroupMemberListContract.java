/*
 * Declares a paged presenter and view for group members with the same shape as
 * GroupMemberContract; the view can remove one row by its position.
 */
package com.soltebex.sports_medicine.group.activity;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.group.model.GroupMember;

public class GroupMemberListContract {

    public interface GroupMemberListPresenter extends IPagePresenter<GroupMember> {

    }

    public interface GroupMemberListView extends IPageView<GroupMember> {
        void removeItem(int position);
    }
}
