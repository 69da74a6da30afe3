/*
 * Pages through the members of one group and lets the user remove or blacklist a member from
 * buttons on the row. The group id is read once in the constructor and reused by the page request
 * and both member actions. Each action goes through a confirmation dialog and sends the group id
 * with the member's id. On success it shows a toast with the member's name and drops the row at
 * the clicked position.
 */
package com.soltebex.sports_medicine.group.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.GroupApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.group.model.GroupMember;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

public class GroupMemberPresenterImpl extends PagePresenter<GroupMember, GroupMemberContract.GroupMemberView>
        implements GroupMemberContract.GroupMemberPresenter {

    private int groupId;

    public GroupMemberPresenterImpl(Activity mActivity, GroupMemberContract.GroupMemberView mView) {
        super(mActivity, mView);
        // Read from the launching activity's key_1 extra during construction, with 0 as the
        // default, so it is set before any request is built.
        groupId = mActivity.getIntent().getIntExtra("key_1", 0);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {

    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        GroupMember item = (GroupMember) adapter.getItem(position);
        // Only the delete and blacklist buttons act; other child clicks do nothing.
        switch (view.getId()) {
            case R.id.btn_delete:
                confirmRemoveMember(position, item);
                break;
            case R.id.btn_black_list:
                confirmBlackList(position, item);
                break;
        }
    }

    public void confirmBlackList(int position, GroupMember item) {
        new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("确认拉黑 \"" + item.getUserName() + "\" ？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确认", (dialog, which) -> {
                    // The request runs only after confirm.
                    blackListMember(position, item);
                    dialog.dismiss();
                })
                .show();
    }

    public void confirmRemoveMember(int position, GroupMember item) {
        new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("确认移除 \"" + item.getUserName() + "\" ？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确认", (dialog, which) -> {
                    removeMember(position, item);
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void requestList() {
        // Each page request sends the same group id together with PagePresenter's current pageNum.
        addTxCall(GroupApi.loadGroupMembers(groupId, pageNum, getCallback()));
    }

    public void blackListMember(int position, GroupMember item) {
        addTxCall(GroupApi.defriendGroupMember(groupId, item.getId(), new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            public void handleResult(HttpResult result) {
                ToastUtils.showToast("您已拉黑" + item.getUserName());
                // The row is removed only after the server accepts; on failure it stays, since
                // onError here is empty.
                mView.removeItem(position);
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    public void removeMember(int position, GroupMember item) {
        addTxCall(GroupApi.removeGroupMember(groupId, item.getId(), new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            public void handleResult(HttpResult result) {
                ToastUtils.showToast("您已移除" + item.getUserName());
                // Removing and blacklisting end the same way in the view: both drop the row at the
                // clicked position.
                mView.removeItem(position);
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    /**
     * Returns the id read in the constructor, which stays 0 when the extra was absent.
     */
    public int getGroupId() {
        return groupId;
    }
}
