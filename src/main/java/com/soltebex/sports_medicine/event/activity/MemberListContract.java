/*
 * Declares a paged member-list view and presenter for event members, on top of the shared paging
 * interfaces.
 */
package com.soltebex.sports_medicine.event.activity;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.event.model.Member;

public class MemberListContract {
    public interface View2 extends IPageView<Member> {
        /**
         * Called with the adapter position of a member to drop from the list.
         */
        void removeItem(int pos);
    }

    public interface Presenter extends IPagePresenter<Member> {
    }
}
