/*
 * Loads an expert by id and shows the first entry of the returned list. The handler keeps that
 * expert's content and mark. getContent returns the content, which stays null until a non-empty
 * result has arrived.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.support.v7.app.AppCompatActivity;

import com.soltebex.sports_medicine.api.request.ExpertApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class ExpertPresenter extends BasePresenter<ExpertContract2.View2> implements ExpertContract2.Presenter {
    private int mark;
    private String content;

    public String getContent() {
        return content;
    }

    public ExpertPresenter(AppCompatActivity activity, ExpertContract2.View2 view) {
        super(activity, view);
    }

    public void loadExpert(int id) {
        addTxCall(ExpertApi.loadExpert(id, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleExpertResult((HttpResult) o);
            }

            @Override
            public void onError(TxException e) {

            }

            public void handleExpertResult(HttpResult<List<Expert>> result) {
                List<Expert> mList = result.getData();
                // A null or empty list changes nothing: the earlier content and mark stay as they
                // were and the view is not called. With several entries only the first is used.
                if (mList != null && mList.size() > 0) {
                    content = mList.get(0).getContent();
                    mark = mList.get(0).getMark();
                    mView.showExpert(mList.get(0));
                }
            }
        }));


    }


}
