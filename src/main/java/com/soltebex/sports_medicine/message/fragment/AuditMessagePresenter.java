/*
 * Drives a paged list of AuditMessage rows: requestList loads audit records through the shared
 * page callback, and a tap on a row's confirm view sends a delete request for that message's id.
 * When the request succeeds, the view is told the row index through onAuditConfirmed, so it can
 * update just that row. The index is the one tapped, carried into the callback by the final
 * parameter. Taps on any other child view fall through the switch and do nothing.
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

public class AuditMessagePresenter extends PagePresenter<AuditMessage, AuditMessageContract.View2> implements AuditMessageContract.Presenter {

    public AuditMessagePresenter(Activity context, AuditMessageContract.View2 baseView) {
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
        // The call takes no page number, unlike the comment lists, and hands its result to the
        // base class's page callback.
        addTxCall(MainApi.getAuditRecords(getCallback()));
    }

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
