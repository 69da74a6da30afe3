/*
 * Lists blacklisted users page by page through PagePresenter and lets the user take one off the
 * list after confirming. A child click on a row opens a confirmation dialog. Confirming sends a
 * deleteFriend request with the entry's id, and on success the row is removed from the view at the
 * position captured when it was clicked.
 */
package com.soltebex.sports_medicine.group.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.api.request.GroupApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.group.model.BlackList;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

public class BlackListPresenterImpl extends PagePresenter<BlackList, BlackListContract.BlackListView>
        implements BlackListContract.BlackListPresenter {

    public BlackListPresenterImpl(Activity mActivity, BlackListContract.BlackListView mView) {
        super(mActivity, mView);
    }

    /**
     * There is nothing to read from arguments, because the requests here need no ids from the
     * launching screen.
     */
    @Override
    public void initArguments(Bundle savedInstanceState) {

    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        confirmRemove(position, (BlackList) adapter.getItem(position));
    }

    @Override
    public void requestList() {
        // pageNum and getCallback come from PagePresenter, so the paging state lives there.
        addTxCall(GroupApi.loadGroupPage(pageNum, getCallback()));
    }

    public void confirmRemove(int position, BlackList item) {
        new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("确认把 \"" + item.getUserName() + "\"移出黑名单 ？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确认", (dialog, which) -> {
                    // Removal starts only on confirm; cancel just closes the dialog.
                    removeBlackList(position, item);
                    dialog.dismiss();
                })
                .show();
    }

    public void removeBlackList(int position, BlackList item) {
        addTxCall(GroupApi.deleteFriend(item.getId(), new HttpCallback(mActivity) {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult result) {
                        ToastUtils.showToast("您已解除\"" + item.getUserName() + "\"黑名单");
                        // Uses the position captured at click time, and runs only after the server
                        // accepted the removal; a failure leaves the list as it is, since onError
                        // here does nothing.
                        mView.removeItem(position);
                    }

                    @Override
                    public void onError(TxException e) {
                    }
                }));
    }
}
