/*
 * Pairs a paged presenter over FriendMessage rows with a paged view that is also told which row
 * was approved and with which decision.
 */
package com.soltebex.sports_medicine.message.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.message.model.FriendMessage;

public class FriendContract {

    public interface FriendPresenter extends IPagePresenter<FriendMessage> {

    }

    public interface FriendView extends IPageView<FriendMessage> {

        void onFriendApproved(int position, int approve);
    }


}
