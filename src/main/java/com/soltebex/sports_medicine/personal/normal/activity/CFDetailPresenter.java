/*
 * Fetches a detail record and a state record and hands their fields to the view. loadDetail sends
 * an empty parameter map and passes the response's content and push score to the view. On failure
 * it sends the error status and message through showResult instead. reloadDetail requests the
 * state, whose status and message also go to showResult, so both failure paths and the state share
 * that one view method.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.content.Intent;

import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.personal.normal.model.BaseCFDetail;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.HashMap;

public class CFDetailPresenter extends BasePresenter<CFDetailContract.CFDetailView> implements CFDetailContract.CFDetailPresenterContract {

    private int currentId = -1;

    public CFDetailPresenter(Activity activity, CFDetailContract.CFDetailView mView) {
        super(activity, mView);

    }

    /**
     * Requires a successful response to carry data, since both fields are read from it without a
     * check.
     */
    public void loadDetail() {
        addTxCall(MainApi.getCFDetail(new HashMap(), new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult<BaseCFDetail>) o);
            }

            public void handleResult(HttpResult<BaseCFDetail> result) {
                mView.showContent(result.getData().getContent());
                mView.showPushScore(result.getData().getPushApplyScore());
            }

            @Override
            public void onError(TxException e) {
                mView.showResult(e.getResultStatus(),e.getDetailMessage());
            }
        }));
    }
    public void handleIntent(Intent intent) {

    }

    public void reloadDetail() {
        fetchStatus();
    }

    private void fetchStatus() {
        addTxCall(MainApi.getMyCFState(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult) o);
            }

            public void handleResult(HttpResult result) {

                // A successful state response passes its own status and message to the same view
                // method used for failures.
                mView.showResult(result.getStatus(),result.getMsg());
            }

            // A refusal (status other than 0) or a failure shows its status and message.
            @Override
            public void onError(TxException e) {
                mView.showResult(e.getResultStatus(),e.getDetailMessage());
            }
        }));
    }
}
