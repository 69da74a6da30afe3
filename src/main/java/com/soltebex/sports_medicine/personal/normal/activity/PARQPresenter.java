/*
 * Runs two independent requests and passes each response's data straight to the view. loadParq
 * fetches by a type string and shows the error detail as a toast on failure. loadSelected fetches
 * by a user id and a stem type and stays silent on failure. handleIntent stores the caller's bean,
 * which this class only exposes through its getter.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.content.Intent;

import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.sports_medicine.personal.normal.model.PARQBean;
import com.soltebex.sports_medicine.personal.normal.model.SelectedBean;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PARQPresenter extends BasePresenter<PARQContract.PARQView> implements PARQContract.PARQPresenterContract {

    private MyCFHandleBean handleBean;

    public MyCFHandleBean getHandleBean() {
        return handleBean;
    }

    public PARQPresenter(Activity activity, PARQContract.PARQView mView) {
        super(activity, mView);
    }
    /**
     * Reads the serializable extra under key_1; the cast fails if that extra holds another type,
     * and the bean is null when the extra is absent.
     */
    public void handleIntent(Intent intent) {
        handleBean= (MyCFHandleBean) intent.getSerializableExtra("key_1");

    }

    /**
     * parqType is passed to the API as is, with no parameter map.
     */
    public void loadParq(String parqType) {
        addTxCall(MainApi.getParqDetail(parqType, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult<PARQBean>) o);
            }

            public void handleResult(HttpResult<PARQBean> result) {
                mView.showParq(result.getData());
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show(e.getDetailMessage());
            }
        }));
    }

    /**
     * reportId is sent under uid and songkeyId under stemType.
     */
    public void loadSelected(int reportId, int songkeyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", reportId);
        map.put("stemType", songkeyId);
        addTxCall(MainApi.getSelectedOptions(map, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult<SelectedBean>) o);
            }

            public void handleResult(HttpResult<SelectedBean> result) {
                mView.showSelected(result.getData());
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }
}
