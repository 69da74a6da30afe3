/*
 * Shows the member list passed in with the intent and lets the user remove or blacklist members.
 * Tapping a row's button opens a confirmation dialog. Confirming sends a GroupApi request tagged
 * with the event id, and on success drops the row from the view. No list request is made; the
 * intent holds the whole list.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.GroupApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.event.model.Member;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import java.util.List;

public class MemberListPresenter extends PagePresenter<Member, MemberListContract.View2> implements MemberListContract.Presenter {
    /**
     * Read from the intent in the constructor, with defaults of 0, null and false when the extras
     * are missing.
     */
    private int eventId;
    private List<Member> members;
    private boolean editable;

    public MemberListPresenter(Activity mActivity, MemberListContract.View2 mView) {
        super(mActivity, mView);
        eventId = mActivity.getIntent().getIntExtra("key_1", 0);
        members = (List<Member>) mActivity.getIntent().getSerializableExtra("key_2");
        editable = mActivity.getIntent().getBooleanExtra("key_3", false);
    }

    /**
     * Overrides the paged loading: it fills the view from the intent list, ends the refresh, then
     * turns off load-more since there is only one page.
     */
    @Override
    public void requestList() {
        // The members come with the intent: one page, no request.
        mView.refreshList(members);
        mView.finishRefresh();
        mView.loadMoreEnable(false);
    }

    @Override
    public void initArguments(Bundle argument) {
    }

    /**
     * Only the delete and blacklist buttons are handled; clicks on other child views fall through
     * the switch and are ignored.
     */
    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        Member member = (Member) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_delete:
                showRemoveDialog(position, member);
                break;
            case R.id.btn_black_list:
                showBlacklistDialog(position, member);
        }
    }

    /**
     * The request is sent only from the confirm button; cancel just closes the dialog.
     */
    public void showBlacklistDialog(int position, Member member) {
        new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("确认拉黑 \"" + member.getUserName() + "\" ？")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("确认", (dialog, which) -> {
                    blacklistMember(position, member);
                    dialog.dismiss();
                }).show();
    }

    public void showRemoveDialog(int position, Member member) {
        new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("确认移除 \"" + member.getUserName() + "\" ？")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("确认", (dialog, which) -> {
                    removeMember(position, member);
                    dialog.dismiss();
                }).show();
    }

    /**
     * The request carries eventId together with the member's user id; the view drops the row only
     * in the success path.
     */
    public void blacklistMember(int position, Member member) {
        addTxCall(GroupApi.defriendGroupMember(eventId, member.getUserId(), new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            @Override
            public void onError(TxException txException) {

            }

            public void handleResult(HttpResult result) {
                ToastUtils.show("您已拉黑" + member.getUserName());
                // Uses the position captured when the row was tapped; if the list changes before
                // the reply, it may point to a different row.
                mView.removeItem(position);
            }
        }));
    }

    public int getEventId() {
        return eventId;
    }

    /**
     * Same flow as blacklistMember, but it calls removeGroupMember and shows a different toast.
     */
    public void removeMember(int position, Member member) {
        addTxCall(GroupApi.removeGroupMember(eventId, member.getUserId(), new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            @Override
            public void onError(TxException txException) {

            }

            public void handleResult(HttpResult result) {
                ToastUtils.show("您已移除" + member.getUserName());
                mView.removeItem(position);
            }
        }));
    }
}
