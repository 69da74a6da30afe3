/*
 * Declares the paged presenter and view for a group's member list; the view can also drop one row
 * by its position.
 */
package com.soltebex.sports_medicine.group.activity;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.group.model.GroupMember;

public class GroupMemberContract {

    public interface GroupMemberPresenter extends IPagePresenter<GroupMember> {

    }

    public interface GroupMemberView extends IPageView<GroupMember> {
        void removeItem(int position);
    }
}
