/*
 * Sends a questionnaire's answers to the server and fetches a user's earlier answers for one stem
 * type, passing each reply to the view. Saving copies four fields of the bean into a request map.
 * The reply's status goes to the view through showError, while a failed request shows a toast. The
 * handle bean read from the intent is only stored and exposed.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.content.Intent;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.personal.normal.model.CFQuestionnaireBean;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.sports_medicine.personal.normal.model.SelectedBean;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.HashMap;
import java.util.Map;

public class CFQuestionnairePresenter extends BasePresenter<CFQuestionnaireContract.View2> implements CFQuestionnaireContract.Presenter {

    private MyCFHandleBean handleBean;

    public MyCFHandleBean getHandleBean() {
        return handleBean;
    }

    public CFQuestionnairePresenter(Activity activity, CFQuestionnaireContract.View2 mView) {
        super(activity, mView);
    }

    /**
     * Stores the handle bean from key_1, or null if the extra is missing.
     */
    public void readIntent(Intent intent) {
        handleBean = (MyCFHandleBean) intent.getSerializableExtra("key_1");
    }

    /**
     * Only the result title, content, stem type and selected answers are sent; no uid is added
     * here.
     */
    public void submitQuestionnaire(CFQuestionnaireBean questionnaireBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("resultTitle", questionnaireBean.getResultTitle());
        map.put("content", questionnaireBean.getContent());
        map.put("stemType", questionnaireBean.getStemType());
        map.put("selected", questionnaireBean.getSelected());
        postQuestionnaire(map);
    }

    /**
     * Asks for the answers saved for uid under the given stem type. The data is passed to the view
     * even when null, and failures show nothing.
     */
    public void fetchSelected(int uid, int stem) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("stemType", stem);
        addTxCall(MainApi.getSelectedOptions(map, new HttpCallback<HttpResult<SelectedBean>>() {
            @Override
            public void onSuccess(HttpResult<SelectedBean> result) {
                mView.showSelected(result.getData());
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    private void postQuestionnaire(Map<String, Object> map) {
        addTxCall(MainApi.saveCFInfo(map, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // The status of every reply that arrives is handed to the view, success included.
                // Transport and server errors reach onError, which shows the message; the answers
                // stay on screen.
                mView.showError(result.getStatus());
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show(e.getDetailMessage());
            }
        }));
    }
}
