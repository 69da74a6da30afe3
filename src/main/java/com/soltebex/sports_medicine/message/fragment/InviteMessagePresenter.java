/*
 * Handles a paged list of FriendMessage requests: requestList loads pages by pageNum, each row's
 * agree or refuse button sends one approval, and markAllRead sends a batch request. sendApprove
 * builds the request map from the row's mark and ids and sends it through GroupApi.createGroup;
 * the batch path first asks for confirmation in a dialog. On success the view gets updateApprove
 * for a single row or onBatchDone for the batch.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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

public class InviteMessagePresenter extends PagePresenter<FriendMessage, InviteMessageContract.View2> implements InviteMessageContract.Presenter {

    public InviteMessagePresenter(Activity context, InviteMessageContract.View2 baseView) {
        super(context, baseView);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {

    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        FriendMessage item = (FriendMessage) adapter.getItem(position);
        switch (view.getId()) {
            // Agree sends approve 1 and refuse sends approve 2; no other child view is handled.
            case R.id.tv_agree:
                sendApprove(position, item, 1);
                break;
            case R.id.tv_refuse:
                sendApprove(position, item, 2);
                break;
        }
    }

    @Override
    public void requestList() {
        addTxCall(GroupApi.loadMessages(pageNum, getCallback()));
    }

    public void markAllRead() {
        // A null item selects the batch path; the -1 position and approve are never sent, because
        // only mark goes into that map.
        sendApprove(-1, null, -1);
    }

    public void sendApprove(final int position, final FriendMessage item, final int approve) {
        Map<String, Object> data = new HashMap<>();
        if (item == null) {
            data.put("mark", "1");
        } else {
            // The mark sent is one step past the row's own: 1 becomes "2", and 2 becomes "3" along
            // with the row's number; any other mark sends no mark key. Example: agree on a row
            // with mark 2 sends mark "3", number, approve 1, coterieId and memberId.
            if (item.getMark() == 1) {
                data.put("mark", "2");
            } else if (item.getMark() == 2) {
                data.put("mark", "3");
                data.put("number", item.getNumber());
            }
            data.put("approve", approve);
            data.put("coterieId", item.getCoterieId());
            data.put("memberId", item.getMemberId());
        }

        if (item == null) {
            // The batch request is sent only if the user presses the positive button.
            showConfirmDialog((dialog, which) -> {
                addTxCall(GroupApi.createGroup(data, new HttpCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        if (item == null) {
                            mView.onBatchDone();
                        } else {
                            mView.updateApprove(position, approve);
                        }
                    }

                    @Override
                    public void onError(TxException e) {

                    }
                }));
            });
        } else {
            addTxCall(GroupApi.createGroup(data, new HttpCallback<HttpResult>() {
                @Override
                public void onSuccess(HttpResult result) {
                    if (item == null) {
                        mView.onBatchDone();
                    } else {
                        mView.updateApprove(position, approve);
                    }
                }

                @Override
                public void onError(TxException e) {

                }
            }));
        }
    }

    private void showConfirmDialog(DialogInterface.OnClickListener onClickListener) {
        // The message warns that once the event is full, later applicants are refused
        // automatically. The negative button has no listener, so it only closes the dialog and
        // sends nothing.
        new AlertDialog.Builder(mActivity)
                .setMessage("一键同意后，在报名人数超过活动限制名额时，将优先同意先申请的报名者，满员之后的报名者将自动拒绝。请确认是否继续操作！")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", onClickListener).show();
    }
}
