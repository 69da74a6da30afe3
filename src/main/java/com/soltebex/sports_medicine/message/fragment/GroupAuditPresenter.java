/*
 * Loads audit messages into the page list and handles the confirm button on each row. A tap on
 * tv_confirm reads the row's message id and sends a delete request for it; on success the tapped
 * index goes to the view's onAuditConfirmed, which updates that row in place. Taps on other child
 * views in the row match no case and are ignored.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.message.model.AuditMessage;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

public class GroupAuditPresenter extends PagePresenter<AuditMessage, GroupAuditContract.View2> implements GroupAuditContract.Presenter {

    public GroupAuditPresenter(Activity context, GroupAuditContract.View2 baseView) {
        super(context, baseView);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {

    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        AuditMessage item = (AuditMessage) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_confirm:
                confirmAudit(position, item.getId());
                break;
        }
    }

    @Override
    public void requestList() {
        // No page number is passed; the only argument besides the request is the shared page
        // callback.
        addTxCall(MainApi.getAuditMessages(getCallback()));
    }

    /**
     * position is final so the callback can report it later; it is the index at tap time and is
     * not looked up again when the reply arrives.
     */
    public void confirmAudit(final int position, int id) {
        addTxCall(MainApi.deleteMessage(id, new HttpCallback<HttpResult>(mActivity) {
            @Override
            public void onSuccess(HttpResult result) {
                mView.onAuditConfirmed(position);
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }
}
