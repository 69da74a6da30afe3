/*
 * Pairs the paged FriendMessage view and presenter; the view adds updateApprove, for one row's new
 * approve value, and onBatchDone, for a finished batch request.
 */
package com.soltebex.sports_medicine.message.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.message.model.FriendMessage;

public class InviteMessageContract {
    public interface View2 extends IPageView<FriendMessage> {
        void updateApprove(int position, int approve);
        void onBatchDone();
    }

    public interface Presenter extends IPagePresenter<FriendMessage> {

    }
}
