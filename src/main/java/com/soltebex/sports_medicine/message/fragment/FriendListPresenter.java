/*
 * Loads pages of friend and group request messages and sends the user's agree or refuse taps back
 * to the server. PagePresenter keeps the page number and the list callback, so requestList only
 * passes pageNum to the API call. A tap on tv_agree or tv_refuse reads that row's FriendMessage
 * and calls approveFriend with 1 or 2. On a successful response the view gets onFriendApproved
 * with the same row position and decision. Each request is registered with addTxCall.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.GroupApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.message.model.FriendMessage;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.HashMap;
import java.util.Map;

public class FriendListPresenter extends PagePresenter<FriendMessage, FriendContract.FriendView>
        implements FriendContract.FriendPresenter {

    public FriendListPresenter(Activity mActivity, FriendContract.FriendView mView) {
        super(mActivity, mView);
    }

    @Override
    public void requestList() {
        addTxCall(GroupApi.loadUnreadMessages(pageNum, getCallback()));
    }

    @Override
    public void initArguments(Bundle bundle) {

    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The row index is captured here and carried into the callbacks, so the view updates the
        // row that was tapped.
        FriendMessage friendMessage = (FriendMessage) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_agree:
                approveFriend(position, friendMessage, 1);
                break;
            case R.id.tv_refuse:
                approveFriend(position, friendMessage, 2);
                break;
        }
    }

    /**
     * Sends the decision (1 agree, 2 refuse) for the message;
     * mark 1 sends the coterieId, mark 2 the activityId.
     */
    public void approveFriend(final int position, FriendMessage friendMessage, final int approve) {
        // Both branches fill their key from getCoterieId and differ only in endpoint: updateGroup
        // for mark 1, deleteGroup for mark 2. A message with any other mark sends no request, and
        // the view is not told.
        Map<String, Object> params = new HashMap<>();
        params.put("approve", approve);
        if (friendMessage.getMark() == 1) {
            params.put("coterieId", friendMessage.getCoterieId());
            addTxCall(GroupApi.updateGroup(params, new HttpCallback(mActivity) {
                @Override
                public void onSuccess(Object data) {
                    onApproveResult((HttpResult) data);
                }

                // An error makes no call on the view.
                @Override
                public void onError(TxException e) {

                }

                public void onApproveResult(HttpResult o) {
                    mView.onFriendApproved(position, approve);
                }
            }));
        } else if (friendMessage.getMark() == 2) {
            params.put("activityId", friendMessage.getCoterieId());
            addTxCall(GroupApi.deleteGroup(params, new HttpCallback(mActivity) {
                @Override
                public void onSuccess(Object data) {
                    onApproveResult((HttpResult) data);
                }

                @Override
                public void onError(TxException e) {

                }

                public void onApproveResult(HttpResult o) {
                    mView.onFriendApproved(position, approve);
                }
            }));
        }
    }
}
